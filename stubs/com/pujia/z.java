// Stand-in for an ad SDK activity.
package com.pujia;

public class z extends android.app.Activity {
}
