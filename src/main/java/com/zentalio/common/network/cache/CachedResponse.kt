/*
 * Holds a cached body, its content type and the time it was stored, as written and read by
 * CacheInterceptor.
 */
package com.zentalio.common.network.cache

import okhttp3.MediaType

data class CachedResponse(val body: ByteArray, val contentType: MediaType?, val timestamp: Long) {


    override fun toString(): String {
        return "CachedResponse(body=${body.contentToString()}, contentType=$contentType, timestamp=$timestamp)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CachedResponse

        // Bodies compare by array identity, so copies with equal bytes are unequal; hashCode's use
        // of content hashing stays consistent with that.
        if (body !== other.body) return false
        if (contentType != other.contentType) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = body.contentHashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }


    }
