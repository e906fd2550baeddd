package com.application.zomato.bookmarks.data

/**
 * The answer to creating a collection or saving a restaurant to collections: the same body as
 * [UserCollectionResponse] (status, message, the collections and the toast to show), under the
 * type that the create and save calls declare.
 */
class CreateUserCollectionResponse : UserCollectionResponse()
