// Stand-in for com.google.android.ump.ConsentRequestParameters and its Builder (Google User
// Messaging Platform SDK): the parameters of a consent info update; none are needed here.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
