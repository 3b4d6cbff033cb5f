package com.elrodex.unisearch.helper

/**
 * Maps one item to one result in order; empty input gives an empty list.
 */
fun <T,R> Iterable<T>.map(transform: (T) -> R): List<R> {
    val dest = arrayListOf<R>()
    for (item in this) {
        dest.add(transform(item))
    }
    return dest
}
