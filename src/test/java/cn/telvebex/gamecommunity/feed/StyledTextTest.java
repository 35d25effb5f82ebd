package cn.telvebex.gamecommunity.feed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableString;

import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The feed's row titles: @user@, #game# and 「thing」 runs lose their markers and keep a style each. */
@RunWith(RobolectricTestRunner.class)
public class StyledTextTest {

	// The text, then each styled run after a '|'.
	static String styled(String marked) {
		Context c = RuntimeEnvironment.getApplication();
		ResourceUtil.init(c);
		SpannableString s = CommonUtil.buildStyledText(c, marked, v -> { });
		StringBuilder b = new StringBuilder(s);
		for (Object span : s.getSpans(0, s.length(), Object.class))
			b.append('|').append(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)));
		return b.toString();
	}

	@Test
	public void everyRunLosesItsMarkersAndKeepsItsStyle() {
		assertEquals("a b|a|b", styled("#a# #b#"));
		assertEquals("A和B|A|B", styled("「A」和「B」"));
		assertEquals("ab|a|b", styled("@a@@b@"));
		assertEquals("Game Tom won|Tom|Game", styled("#Game# @Tom@ won"));
		assertEquals("获得A by Tom|Tom|A", styled("获得「A」 by @Tom@"));
	}
}
