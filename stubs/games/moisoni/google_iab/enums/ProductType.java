// Stand-in for the games.moisoni google_iab billing connector: the kinds of product.
package games.moisoni.google_iab.enums;

public enum ProductType {
    INAPP
}
