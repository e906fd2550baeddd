package com.library.zomato.ordering.searchv14

/**
 * Resumes the billboard video (resumeVideo) on the given fragment when invoked.
 */
class SearchV14FragmentAppBarLayoutStateChangeListenerClosure2x1(private val receiver: SearchV14Fragment) :
    Function0<Unit> by receiver::resumeVideo
