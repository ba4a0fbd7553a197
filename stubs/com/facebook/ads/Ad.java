// Stand-in for Facebook Audience Network (not served at this API): an ad.
package com.facebook.ads;

public interface Ad {
}
