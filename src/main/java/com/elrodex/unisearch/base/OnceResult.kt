package com.elrodex.unisearch.base

/**
 * The payload of calls that only report success; it carries no fields.
 */
class OnceResult
