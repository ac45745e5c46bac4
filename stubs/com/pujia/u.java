// Stand-in for an ad SDK activity.
package com.pujia;

public class u extends android.app.Activity {
}
