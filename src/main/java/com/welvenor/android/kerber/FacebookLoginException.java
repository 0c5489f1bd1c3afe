/*
 * Login failure that can carry extra information. The message-only constructor leaves the error
 * code UNKNOWN and the extra information null.
 */
package com.welvenor.android.kerber;

public class FacebookLoginException extends LoginException {

    private Object additionalInfo;

    FacebookLoginException(String message) {
        super(message);
    }

    FacebookLoginException(ErrorCode errorCode, String message, Object additionalInfo) {
        super(message, errorCode);
        this.additionalInfo = additionalInfo;
    }

    public Object getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * Returns additionalInfo only when it is a User; otherwise it returns a new empty User, so the
     * result is never null.
     */
    public User getUserInfo() {
        return additionalInfo != null && additionalInfo instanceof User ? (User) additionalInfo : new User();
    }

}
