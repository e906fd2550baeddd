package com.library.zomato.ordering.searchv14

/**
 * Runs the billboard video pause (pauseVideo) on the given fragment when invoked.
 */
class SearchV14FragmentAppBarLayoutStateChangeListenerClosure2x2(private val receiver: SearchV14Fragment) :
    Function0<Unit> by receiver::pauseVideo
