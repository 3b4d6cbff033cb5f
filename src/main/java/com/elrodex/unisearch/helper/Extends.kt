package com.elrodex.unisearch.helper

/**
 * Despite the name, this maps one item to one result in order; empty input gives an empty list.
 */
fun <T,R> Iterable<T>.flatMap(transition: (T) -> R): List<R> {
    val dest = arrayListOf<R>()
    for (item in this) {
        val destItem = transition(item)
        dest.add(destItem)
    }
    return dest
}
