// Stand-in for the games.moisoni google_iab billing connector: what a billing error is.
package games.moisoni.google_iab.enums;

public enum ErrorType {
    CLIENT_NOT_READY,
    ACKNOWLEDGE_WARNING,
    SERVICE_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    ERROR,
    ITEM_ALREADY_OWNED
}
