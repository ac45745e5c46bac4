// Stand-in for an ad SDK activity.
package com.pujia;

public class y extends android.app.Activity {
}
