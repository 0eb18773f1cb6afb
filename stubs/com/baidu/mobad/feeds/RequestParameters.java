/*
 * Stand-in for the Baidu ad SDK's RequestParameters (see BaiduNative).
 */
package com.baidu.mobad.feeds;

public class RequestParameters {
    final String keywords;

    private RequestParameters(String keywords) {
        this.keywords = keywords;
    }

    public static class Builder {
        private String keywords = "";

        /** Comma-separated keywords: the request gets one ad for each. */
        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        /** Whether a click that downloads an app asks first; the stand-in's ads download nothing. */
        public Builder confirmDownloading(boolean confirm) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(keywords);
        }
    }
}
