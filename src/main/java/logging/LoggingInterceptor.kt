/*
 * An OkHttp interceptor that builds one JSON log entry per call, with request, response and
 * exception sections, and writes it through Logger2 at level 15. The request part is gathered
 * before the chain proceeds, and the response code, timing, headers and a note on the body are
 * added afterwards. If proceeding throws, the partial entry is logged and the error is rethrown.
 * isPlainText decides from a buffered body's first characters whether it is text.
 */
package logging

import okio.Buffer
import okio.GzipSource
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.LinkedTreeMap
import java.io.EOFException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import app.log.Logger2
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {

    companion object {
        /**
         * Charset used to decode bodies when a content type names none.
         */
        @JvmField val UTF8 = Charset.forName("UTF-8");

        /**
         * Copies at most the first 64 bytes and reads up to 16 code points. Any ISO control
         * character that is not whitespace, for example a NUL byte, marks the data as binary, and
         * an empty buffer counts as text. copyTo leaves the source buffer unread.
         */
        fun isPlainText(buffer: Buffer): Boolean {
            return try {
                val prefix = Buffer()
                val byteCount = if (buffer.size < 64L) buffer.size else 64L
                buffer.copyTo(prefix, 0L, byteCount)
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint: Int = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                false // Truncated UTF-8 sequence.
            }
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {

        val connection = chain.connection()
        val request = chain.request()
        val requestBody = request.body
        val requestHeaders = request.headers

        val finalLogItem = JsonObject()

        val requestLog = JsonObject()
        val requestHeadersLog = JsonObject()

        val exceptionLog = JsonObject()

        val responseLog = JsonObject()
        val responseHeadersLog = JsonObject()
        val additionalData = JsonObject()

        requestLog.addProperty("request_method", request.method)
        // Only the encoded path is logged, so the host and query string are left out.
        requestLog.addProperty("request_url", request.url.encodedPath ?: "")

        if (connection != null) {
            val protocol = connection.protocol()
            if (protocol != null) requestLog.addProperty("connection_protocol", protocol.toString())
        }

        if (requestBody != null) {
            val contentType = requestBody.contentType()
            if (contentType != null) {
                requestLog.addProperty("content_type", contentType.toString())
            }
        }

        if (requestBody != null) {
            // OkHttp reports an unknown length as -1, which is logged as the string "-1".
            requestLog.addProperty("content_length", requestBody.contentLength().toString())
        }

        for (i in 0 until requestHeaders.size) {
            val attrName = requestHeaders.name(i)
            // the Authorization value is a credential and stays out of the log
            val attrValue = if (attrName.equals("Authorization", ignoreCase = true)) "<redacted>" else requestHeaders[attrName]
            // Headers get returns the last value for a name, and addProperty replaces an existing
            // key, so a repeated header shows up once with its last value.
            requestHeadersLog.addProperty(attrName, attrValue)
        }
        requestLog.add("request_headers", requestHeadersLog)


        val buffer = Buffer()
        if (requestBody != null) {
            // The body is written into a separate buffer so it can be inspected here, while
            // proceed writes it again to the network.
            requestBody.writeTo(buffer)
        }
        val contentType = requestBody?.contentType()
        // Falls back to UTF-8 when the content type is missing or has no charset parameter.
        val charset = contentType?.charset(UTF8) ?: UTF8
        val isPlainText = isPlainText(buffer)
        if (isPlainText) {
            // The clone is read, so the original buffer stays intact.
            val bodyBuffer = buffer.clone()
            val bodyString = bodyBuffer.readString(charset)
            val mapTree = LinkedTreeMap<String, JsonElement>(false)
            try {
                // Only a JSON object or array is kept as a tree. A primitive body such as 42
                // matches neither branch, so request_body stays unset and JsonNull is logged.
                when (val json = JsonParser.parseString(bodyString)) {
                    is JsonArray -> {
                        mapTree["request_body"] = json.asJsonArray
                    }
                    is JsonObject -> {
                        mapTree["request_body"] = json.asJsonObject
                    }
                }
            } catch (e: JsonSyntaxException) {
                // the request body is not JSON, add it as a string
                mapTree["request_body"] = JsonPrimitive(bodyString)
            }

            requestLog.add("request_body", mapTree["request_body"] ?: JsonNull.INSTANCE)
        }

        //sending request
        val t1 = System.nanoTime();

        // On failure the request section, an empty response section and the exception text are
        // logged together, then the exception is rethrown so the caller still sees it.
        val response = try {
            (chain.proceed(request));
        } catch (e: Exception) {
            exceptionLog.addProperty("exception", "<-- HTTP FAILED: $e")
            //creating final log item
            finalLogItem.add("request", requestLog)
            finalLogItem.add("response", responseLog)
            finalLogItem.add("exception", exceptionLog)
            Logger2.logAt(15, finalLogItem.toString())
            throw e
        };

        //received response
        val t2 = System.nanoTime();

        //getting stuff from response
        val responseBody = response.body;

        // Null when there is no body. Otherwise a length of 512 becomes "512-byte" and -1 becomes
        // "unknown-length". A null then reaches the log as the text "null" through toString.
        var bodySize = responseBody?.contentLength()?.let { if (it != -1L) "$it-byte" else "unknown-length" }

        // Add response props to response json object
        responseLog.addProperty("response_code", response.code)
        // Measures only the proceed call, meaning the rest of the chain plus the network,
        // converted to whole milliseconds with truncation.
        responseLog.addProperty("total_time", "${TimeUnit.NANOSECONDS.toMillis(t2 - t1)} ms")
        responseLog.addProperty("body_size", bodySize.toString())

        // Gobble up Response HEADERS
        val responseHeadersList = response.headers
        for (i in 0 until responseHeadersList.size) {
            val attrName = responseHeadersList.name(i)
            // Uses the last value for each name, as with the request headers.
            responseHeadersLog.addProperty(attrName, responseHeadersList[attrName].toString() )
        }

        responseLog.add("response_headers", responseHeadersLog)


        //Response Body START
        if (response.body == null) {
            additionalData.addProperty("end", "<-- END HTTP")
        } else {
            val encoding = response.headers["Content-Encoding"]
            // Encodings other than identity and gzip, such as br, are not decoded, so only a note
            // is logged.
            if (encoding != null && !encoding.equals("identity", true) && !encoding.equals("gzip", true)) {
                additionalData.addProperty("end", "<-- END HTTP (encoded body omitted)")
            } else {
                val source = responseBody?.source()
                // Buffer the entire body.
                source?.request(Long.MAX_VALUE)
                // This is the source's own buffer. Gzip decoding works on a clone, and the text
                // check only copies from it, so the body passed back to the caller stays unread.
                val bufferCopy = source?.buffer()
                var responseBuffer: Buffer? = bufferCopy
                if ("gzip".equals(response.headers["Content-Encoding"], true)) {
                    var gzippedResponseBody: GzipSource? = null
                    try {
                        // The decompressed bytes are gathered into resp so the text check runs on
                        // plain content rather than on gzip bytes.
                        gzippedResponseBody = bufferCopy?.clone()?.let { GzipSource(it) }
                        val resp = Buffer()
                        if (gzippedResponseBody != null) {
                            resp.writeAll(gzippedResponseBody)
                        }
                        responseBuffer = resp
                    } finally {
                        // Closing in finally releases the GzipSource even when decompression
                        // throws, and that exception then propagates out of intercept.
                        if (gzippedResponseBody != null) {
                            gzippedResponseBody.close()
                        }
                    }
                }
                val contentType = responseBody?.contentType()
                val charset = contentType?.charset(UTF8)

                // Only a binary body adds an end note. A text body leaves additional_data empty,
                // and its content is not logged.
                if (responseBuffer != null && !isPlainText(responseBuffer)) {
                    additionalData.addProperty("end", "<-- END HTTP (binary ${responseBuffer.size}-byte body omitted)")
                }
            }
        }

        //creating final log item
        responseLog.add("additional_data", additionalData)
        finalLogItem.add("request", requestLog)
        finalLogItem.add("response", responseLog)
        finalLogItem.add("exception", exceptionLog)

        // The whole entry goes out as one JSON string in a single log call.
        Logger2.logAt(15, finalLogItem.toString())

        return response;
    }
}
