/*
 * Tests the applet's string interface, as AppletPage uses it, on an English and an Arabic text:
 * top phrases, the cutoff, position rules, refinement, and that one run leaves nothing behind for
 * the next.
 */
package JalviVex;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class JalvivexTest {

    /**
     * solar panels occurs four times and wind turbines three, so both head the English list.
     */
    static final String SOLAR = "Solar panels turn sunlight into power for homes. A house with solar "
	+ "panels on its roof can cut its bills, and many farmers now install solar panels on their "
	+ "barns. The price of solar panels fell fast over the last ten years. Wind turbines also make "
	+ "power; wind turbines stand on hills and at sea, where wind turbines catch strong gusts. "
	+ "Both sources need storage, because the sun sets and the air calms.";

    static final String ARABIC = "الذكاء الاصطناعي علم حديث يهتم ببناء أنظمة ذكية. يستخدم الذكاء "
	+ "الاصطناعي في معالجة اللغة العربية وفي الترجمة الآلية. تعتمد معالجة اللغة العربية على تحليل "
	+ "النصوص واستخراج الكلمات المفتاحية من المقالات والكتب. وتساعد الكلمات المفتاحية الباحثين في "
	+ "فهرسة الكتب في المكتبات. ويطور الباحثون في الجامعات برامج جديدة للذكاء الاصطناعي ولمعالجة "
	+ "اللغة العربية. كما تستخدم الشبكات العصبية في تعلم الآلة وفي الترجمة الآلية. وتحتاج الشبكات "
	+ "العصبية إلى بيانات كثيرة. ويرى الباحثون أن الذكاء الاصطناعي سيغير التعليم والطب والاقتصاد.";

    Jalvivex applet;

    @Before
    public void setUp() {
	applet = new Jalvivex();
	applet.init();
    }

    /**
     * getTopNfromTxt returns how many results it holds and getI reads them by index, so the two
     * calls must come in this order.
     */
    List top(int n, String text, boolean arabic) {
	String[] r = new String[applet.getTopNfromTxt(n, text, arabic)];
	for (int i = 0; i < r.length; i++) {
	    r[i] = applet.getI(i);
	}
	return Arrays.asList(r);
    }

    @Test
    public void englishGivesRepeatedPhrasesFirst() {
	List r = top(2, SOLAR, false);
	assertTrue(r.toString(), r.containsAll(Arrays.asList("solar panels", "wind turbines")));
    }

    @Test
    public void arabicGivesUnicodePhrases() {
	// Results come back in the same Unicode form as the input, not the raw form ArabicTest works
	// with.
	List r = top(4, ARABIC, true);
	assertEquals("الذكاء الاصطناعي", r.get(1));
	assertTrue(r.toString(), r.contains("معالجة اللغة العربية"));
    }

    @Test
    public void cutOffLimitsTheScanUnlessTurnedOff() {
	// With a cutoff of 12, wind turbines is not among the top five; turning the cutoff off brings
	// it back.
	applet.setCutOff(12);
	assertFalse(top(5, SOLAR, false).contains("wind turbines"));
	applet.useCutOff(false);
	assertTrue(top(5, SOLAR, false).contains("wind turbines"));
    }

    @Test
    public void positionRulesFavourEarlyPhrases() {
	// Five hundred repeats of two stop words put the wind turbines far from the start.
	String fill = " and the ".repeat(500);
	String text = "solar panels and solar panels and solar panels" + fill
	    + "wind turbines and wind turbines and wind turbines and wind turbines";
	// Three early occurrences beat four late ones, since adjW multiplies a weight by up to 2 for a
	// phrase near the start.
	assertEquals("solar panels", top(1, text, false).get(0));
	applet.applyPositionRules(false);
	// Without position rules the count of four wins.
	assertEquals("wind turbines", top(1, text, false).get(0));
    }

    @Test
    public void refineCanBeTurnedOff() {
	// refineAr takes the count of "معالجة اللغة العربية" from the phrase it contains.
	List r = top(-1, ARABIC, true);
	assertTrue(r.indexOf("اللغة العربية") > r.indexOf("الترجمة الآلية"));
	applet.refine(false);
	r = top(-1, ARABIC, true);
	assertTrue(r.indexOf("اللغة العربية") < r.indexOf("الترجمة الآلية"));
    }

    @Test
    public void shortArabicTextDoesNotChangeTheNextText() {
	List fresh = top(-1, SOLAR, false);
	// The Arabic run uses a new applet, and its English result afterwards must equal the first.
	applet = new Jalvivex();
	applet.init();
	top(-1, "الذكاء الاصطناعي", true);
	assertEquals(fresh, top(-1, SOLAR, false));
    }
}
