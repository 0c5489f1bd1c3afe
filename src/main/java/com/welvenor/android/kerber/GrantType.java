/*
 * Holds the grant_type values for token requests: user password login and client credentials.
 */
package com.welvenor.android.kerber;

final public class GrantType {
    final static String LOGIN = "password";
    final static String REGISTER_APP =  "client_credentials";
}
