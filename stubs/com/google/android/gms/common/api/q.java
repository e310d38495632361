/*
 * Stand-in for Google Play services' connection callbacks, which are not served here.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface q {
    /** connected */
    void a(Bundle connectionHint);

    /** connection suspended */
    void a(int cause);
}
