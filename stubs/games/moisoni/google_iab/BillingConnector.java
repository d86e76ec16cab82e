// Stand-in for the games.moisoni google_iab billing connector, which no registry serves here.
// It reaches no store, so nothing is bought through it: connect() reports, after it returns, only
// the products that a test marked as owned, and purchase() of any other product fails with
// CLIENT_NOT_READY, as on a device without the store. Only a test's call of setOwnedForTest
// marks a product as owned; no key, setting or start does.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BillingConnector {
    /**
     * Static, so every connector sees the same owned products until setOwnedForTest replaces them.
     */
    private static final Set<String> owned = new LinkedHashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BillingEventListener listener;

    public BillingConnector(Context context, String licenseKey) {
    }

    public BillingConnector setNonConsumableIds(List<String> productIds) {
        return this;
    }

    public BillingConnector autoAcknowledge() {
        return this;
    }

    public BillingConnector autoConsume() {
        return this;
    }

    public BillingConnector enableLogging() {
        return this;
    }

    /** Lists the owned products once the caller has set its listener. */
    public BillingConnector connect() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            List<PurchaseInfo> purchases = new ArrayList<>();
            for (String productId : owned) {
                purchases.add(new PurchaseInfo(productId, true));
            }
            listener.onPurchasedProductsFetched(ProductType.INAPP, purchases);
        });
        return this;
    }

    public void setBillingEventListener(BillingEventListener listener) {
        this.listener = listener;
    }

    public void purchase(Activity activity, String productId) {
        if (listener == null) {
            return;
        }
        if (owned.contains(productId)) {
            // Reported at once; no purchase screen opens, unlike Play Billing.
            listener.onPurchaseAcknowledged(new PurchaseInfo(productId, true));
        } else {
            listener.onBillingError(this, new BillingResponse(ErrorType.CLIENT_NOT_READY));
        }
    }

    public void release() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** For tests only: the products that the store is to treat as bought (none clears them). */
    public static void setOwnedForTest(String... productIds) {
        owned.clear();
        owned.addAll(Arrays.asList(productIds));
    }
}
