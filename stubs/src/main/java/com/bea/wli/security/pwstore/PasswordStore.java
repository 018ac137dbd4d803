// Stand-in for the process server's password store: passwords kept under aliases (this one holds none, so every
// look-up fails).
package com.bea.wli.security.pwstore;

import java.util.HashMap;
import java.util.Map;

public final class PasswordStore {
    private static final PasswordStore INSTANCE = new PasswordStore();
    private final Map<String, String> _passwords = new HashMap<String, String>();

    private PasswordStore() {
    }

    public static PasswordStore getInstance() {
        return INSTANCE;
    }

    public String getPassword(String alias) {
        String password = _passwords.get(alias);
        if (password == null) {
            throw new IllegalArgumentException("No password under alias " + alias);
        }
        return password;
    }
}
