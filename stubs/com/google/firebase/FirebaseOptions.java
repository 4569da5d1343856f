package com.google.firebase;
// Stands in for Firebase's app options: only the application id.

public class FirebaseOptions {

    private final String applicationId;

    private FirebaseOptions(String applicationId) {
        this.applicationId = applicationId;
    }

    public static class Builder {

        private String applicationId;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        /**
         * No check is made here, while Firebase's build throws if the application id is empty.
         */
        public FirebaseOptions build() {
            return new FirebaseOptions(applicationId);
        }
    }
}
