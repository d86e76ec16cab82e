// Stand-in for the AppLovin MAX SDK: the error that a failed load reports.
package com.applovin.mediation;

public class MaxError {
}
