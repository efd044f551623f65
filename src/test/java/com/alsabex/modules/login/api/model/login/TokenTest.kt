/*
 * Builds JWT strings by hand and parses them through Token's JSON reading. A token from the
 * expected issuer yields its claims and the first-login flag, while any other issuer makes parsing
 * throw SecurityException.
 */
package com.alsabex.modules.login.api.model.login

import android.app.Application
import android.util.Base64
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// JWT decodes with android.util.Base64; the plain Application keeps this test apart from the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenTest {

    private fun jwt(issuer: String): String {
        // Each part is unpadded URL-safe Base64 on one line, the encoding JWTs use. The signature
        // part is a fixed string.
        fun part(json: String) =
            Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." +
            part("""{"iss":"$issuer","external_id":"u-1001"}""") + ".c2ln"
    }

    @Test
    fun signInAcceptsOnlyTokensOfTheBackendsIssuer() {
        val gson = Gson()
        val token = gson.fromJson("""{"auth_token":"${jwt("circles")}","first_login":true}""", Token::class.java)
        assertEquals("u-1001", token.token.getClaim("external_id").asString())
        assertTrue(token.isFirstLogin)
        assertThrows(SecurityException::class.java) {
            gson.fromJson("""{"auth_token":"${jwt("someone-else")}"}""", Token::class.java)
        }
    }
}
