// Stand-in for the EasingInterpolator library (com.daasuu:EasingInterpolator), which the Maven
// registry does not serve: only the easing curve the app uses.
package com.daasuu.ei;

/** The easing curves the app animates with. */
public enum Ease {
    ELASTIC_IN_OUT
}
