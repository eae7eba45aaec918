/*
 * Pairs the token from a successful sign-in with how the user authenticated.
 */
package com.elnetec.data.memory.entity

data class AuthSuccessResponse(
    val token: Token,
    val authType: AuthType
)
