package com.facebook.login;

/** Stand-in for Facebook's LoginManager (sign-in is an outside service): the app only declares a field of it. */
public class LoginManager {
}
