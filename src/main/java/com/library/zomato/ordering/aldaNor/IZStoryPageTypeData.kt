/*
 * Declares an empty marker interface that types implement without adding members.
 */
package com.library.zomato.ordering.aldaNor

interface IZStoryPageTypeData
