// Stand-in for the Facebook SDK's login result: only the type of the login callback; the token is
// AccessToken.getCurrentAccessToken().
package com.facebook.login;

public class LoginResult {
}
