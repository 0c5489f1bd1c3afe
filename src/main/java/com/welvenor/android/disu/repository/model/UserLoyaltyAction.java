/*
 * Describes a user's loyalty action on a piece of content. Gson writes it as user_action,
 * content_id and content_type, and a Builder supports step-by-step setup.
 */
package com.welvenor.android.disu.repository.model;

import com.google.gson.annotations.SerializedName;

public class UserLoyaltyAction {

    @SerializedName("user_action")
    private Integer userAction;

    @SerializedName("content_id")
    private Long contentId;

    @SerializedName("content_type")
    private Integer contentType;

    public UserLoyaltyAction(Integer userAction, Long contentId, Integer contentType) {
        this.userAction = userAction;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    public Integer getUserAction() {
        return userAction;
    }

    public Long getContentId() {
        return contentId;
    }

    public Integer getContentType() {
        return contentType;
    }

    /**
     * %d accepts the Integer and Long wrappers, and a null field prints as null instead of
     * throwing. For example, values 3, 42 and 1 give "User action: 3 | Content ID: 42 | Content
     * type : 1".
     */
    @Override
    public String toString() {
        return String.format("User action: %d | Content ID: %d | Content type : %d",
                userAction, contentId, contentType);
    }

    /**
     * Builder fields left unset stay null and pass to the constructor as null. No value is
     * checked.
     */
    public static class Builder {
        private Integer userAction;
        private Long contentId;
        private Integer contentType;

        public Builder setUserAction(Integer userAction) {
            this.userAction = userAction;
            return this;
        }

        public Builder setContentId(Long contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setContentType(Integer contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Each call builds a new action from the current values, so the builder can be reused.
         */
        public UserLoyaltyAction build() {
            return new UserLoyaltyAction(userAction, contentId, contentType);
        }
    }
}
