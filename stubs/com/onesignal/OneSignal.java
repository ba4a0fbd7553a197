// Stand-in for the OneSignal 3.x push SDK (not served): init only logs its settings.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribe;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribe = unsubscribe;
            return this;
        }

        /**
         * The real init starts push setup; this stub only logs the builder's settings.
         */
        public void init() {
            Log.d("OneSignal", "init: inFocusDisplaying " + displayOption + ", unsubscribe " + unsubscribe);
        }
    }
}
