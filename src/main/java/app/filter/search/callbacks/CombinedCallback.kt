package app.filter.search.callbacks

/**
 * @see ItemCallback
 * @see StateCallback
 */
interface CombinedCallback<T> : StateCallback<T>, ItemCallback<T>
