/*
 * Plain holder that pairs a TextView label with a Button reference.
 */
package cn.telvebex.gamecommunity.adapter;

import android.widget.Button;
import android.widget.TextView;

final class ButtonHolder {
  TextView label;
  Button button;
}
