// Stand-in for Firebase Auth's sign-in result: only the type of the sign-in task.
package com.google.firebase.auth;

/**
 * Empty here, unlike Firebase's AuthResult, which gives the signed-in user through getUser.
 */
public interface AuthResult {
}
