/*
 * Callback for the end card view: on success it adds the built dynamic view as a child and copies
 * values from it into the enclosing view's fields, and on failure it only logs the error message.
 */
package com.mbridge.msdk.video.module;

import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.video.dynview.a_2;
import com.mbridge.msdk.video.dynview.c.a;
import com.mbridge.msdk.video.dynview.e.g;

final class MBridgeNativeEndCardView$9 implements g {
    final /* synthetic */ MBridgeNativeEndCardView this$0;

    MBridgeNativeEndCardView$9(MBridgeNativeEndCardView mBridgeNativeEndCardView) {
        this.this$0 = mBridgeNativeEndCardView;
    }

    // Attaches the created dynamic view to the end card
    @Override
    public final void a(a_2 dynView) {
        // A null result is ignored, so nothing is added and a() is not called.
        if (dynView != null) {
            this.this$0.addView(dynView.a());
            this.this$0.aa = dynView.c();
            this.this$0.f_3 = this.this$0.b(dynView.a());
            // Runs only after aa and f_3 are assigned, so it sees the new values.
            this.this$0.a();
        }
    }

    @Override
    public final void a(a dynError) {
        y.d("MBridgeBaseView", "errorMsg:" + dynError.b());
    }
}
