/*
 * Holds string keys for page-view and click events as public constants, with one static method
 * that accepts an event key. The constants fall into a page group (five keys) and a click group
 * (143 keys). Each value is its constant's name in lower case, so "EVENT_CLICK_7" maps to
 * "event_click_7". Because each constant is a static final String set from a literal, it is a
 * compile-time constant and Java copies the value into each class that reads it. Changing a value
 * therefore needs the callers to be recompiled as well, not just this class.
 */
package com.melvolio.o2o.common;

/**
 * Only static members are declared, so callers use the class name and never need an instance.
 */
public class TosEvent {

    /* 页面浏览量 */
    public static final String EVENT_PAGE_1 = "event_page_1";
    /**
     * Page keys run from 1 to 5 with no gaps, and each value follows the "event_page_" + number
     * pattern.
     */
    public static final String EVENT_PAGE_2 = "event_page_2";
    public static final String EVENT_PAGE_3 = "event_page_3";
    public static final String EVENT_PAGE_4 = "event_page_4";
    public static final String EVENT_PAGE_5 = "event_page_5";

    /* 点击量 */
    public static final String EVENT_CLICK_1 = "event_click_1";
    /**
     * Click keys follow the "event_click_" + number pattern, so a key can be told apart from a
     * page key by its prefix.
     */
    public static final String EVENT_CLICK_2 = "event_click_2";
    public static final String EVENT_CLICK_3 = "event_click_3";
    public static final String EVENT_CLICK_4 = "event_click_4";
    public static final String EVENT_CLICK_5 = "event_click_5";
    public static final String EVENT_CLICK_6 = "event_click_6";
    public static final String EVENT_CLICK_7 = "event_click_7";
    public static final String EVENT_CLICK_8 = "event_click_8";
    public static final String EVENT_CLICK_9 = "event_click_9";
    public static final String EVENT_CLICK_10 = "event_click_10";
    public static final String EVENT_CLICK_11 = "event_click_11";
    public static final String EVENT_CLICK_12 = "event_click_12";
    public static final String EVENT_CLICK_13 = "event_click_13";
    public static final String EVENT_CLICK_14 = "event_click_14";
    public static final String EVENT_CLICK_15 = "event_click_15";
    public static final String EVENT_CLICK_16 = "event_click_16";
    /**
     * Each value is a distinct string. If two constants shared a value, a receiver comparing
     * strings could not tell those two events apart, so a new key needs a number that is not
     * already in use.
     */
    public static final String EVENT_CLICK_17 = "event_click_17";
    public static final String EVENT_CLICK_18 = "event_click_18";
    public static final String EVENT_CLICK_19 = "event_click_19";
    public static final String EVENT_CLICK_20 = "event_click_20";
    public static final String EVENT_CLICK_21 = "event_click_21";
    public static final String EVENT_CLICK_22 = "event_click_22";
    public static final String EVENT_CLICK_23 = "event_click_23";
    public static final String EVENT_CLICK_24 = "event_click_24";
    public static final String EVENT_CLICK_25 = "event_click_25";
    public static final String EVENT_CLICK_26 = "event_click_26";
    public static final String EVENT_CLICK_27 = "event_click_27";
    public static final String EVENT_CLICK_28 = "event_click_28";
    public static final String EVENT_CLICK_29 = "event_click_29";
    public static final String EVENT_CLICK_30 = "event_click_30";
    public static final String EVENT_CLICK_31 = "event_click_31";
    public static final String EVENT_CLICK_32 = "event_click_32";
    public static final String EVENT_CLICK_33 = "event_click_33";
    public static final String EVENT_CLICK_34 = "event_click_34";
    public static final String EVENT_CLICK_35 = "event_click_35";
    public static final String EVENT_CLICK_36 = "event_click_36";
    /**
     * The number in the key always matches the number in the constant name; for example
     * EVENT_CLICK_43 holds "event_click_43". Keeping the two in step lets a key found in recorded
     * data be traced back to its constant by name.
     */
    public static final String EVENT_CLICK_37 = "event_click_37";
    public static final String EVENT_CLICK_38 = "event_click_38";
    public static final String EVENT_CLICK_39 = "event_click_39";
    public static final String EVENT_CLICK_40 = "event_click_40";
    public static final String EVENT_CLICK_41 = "event_click_41";
    public static final String EVENT_CLICK_42 = "event_click_42";
    public static final String EVENT_CLICK_43 = "event_click_43";
    public static final String EVENT_CLICK_44 = "event_click_44";
    public static final String EVENT_CLICK_45 = "event_click_45";
    public static final String EVENT_CLICK_46 = "event_click_46";
    public static final String EVENT_CLICK_47 = "event_click_47";
    public static final String EVENT_CLICK_48 = "event_click_48";
    public static final String EVENT_CLICK_49 = "event_click_49";
    public static final String EVENT_CLICK_50 = "event_click_50";
    public static final String EVENT_CLICK_51 = "event_click_51";
    public static final String EVENT_CLICK_52 = "event_click_52";
    public static final String EVENT_CLICK_53 = "event_click_53";
    public static final String EVENT_CLICK_54 = "event_click_54";
    public static final String EVENT_CLICK_55 = "event_click_55";
    public static final String EVENT_CLICK_56 = "event_click_56";
    public static final String EVENT_CLICK_57 = "event_click_57";
    public static final String EVENT_CLICK_58 = "event_click_58";
    public static final String EVENT_CLICK_59 = "event_click_59";
    public static final String EVENT_CLICK_60 = "event_click_60";
    public static final String EVENT_CLICK_61 = "event_click_61";
    public static final String EVENT_CLICK_62 = "event_click_62";
    public static final String EVENT_CLICK_63 = "event_click_63";
    public static final String EVENT_CLICK_64 = "event_click_64";
    public static final String EVENT_CLICK_65 = "event_click_65";
    public static final String EVENT_CLICK_66 = "event_click_66";
    /**
     * Constants are kept in ascending numeric order, which makes a duplicate or skipped number
     * visible when scanning the list.
     */
    public static final String EVENT_CLICK_67 = "event_click_67";
    public static final String EVENT_CLICK_68 = "event_click_68";
    public static final String EVENT_CLICK_69 = "event_click_69";
    public static final String EVENT_CLICK_70 = "event_click_70";
    public static final String EVENT_CLICK_71 = "event_click_71";
    public static final String EVENT_CLICK_72 = "event_click_72";
    public static final String EVENT_CLICK_73 = "event_click_73";
    public static final String EVENT_CLICK_74 = "event_click_74";
    public static final String EVENT_CLICK_75 = "event_click_75";
    public static final String EVENT_CLICK_76 = "event_click_76";
    public static final String EVENT_CLICK_77 = "event_click_77";
    public static final String EVENT_CLICK_78 = "event_click_78";
    public static final String EVENT_CLICK_79 = "event_click_79";
    public static final String EVENT_CLICK_80 = "event_click_80";
    public static final String EVENT_CLICK_81 = "event_click_81";
    public static final String EVENT_CLICK_82 = "event_click_82";
    public static final String EVENT_CLICK_83 = "event_click_83";
    public static final String EVENT_CLICK_84 = "event_click_84";
    public static final String EVENT_CLICK_85 = "event_click_85";
    public static final String EVENT_CLICK_86 = "event_click_86";
    /**
     * The first click group runs from 1 to 102 with no gaps, 102 constants in all.
     */
    public static final String EVENT_CLICK_87 = "event_click_87";
    public static final String EVENT_CLICK_88 = "event_click_88";
    public static final String EVENT_CLICK_89 = "event_click_89";
    public static final String EVENT_CLICK_90 = "event_click_90";
    public static final String EVENT_CLICK_91 = "event_click_91";
    public static final String EVENT_CLICK_92 = "event_click_92";
    public static final String EVENT_CLICK_93 = "event_click_93";
    public static final String EVENT_CLICK_94 = "event_click_94";
    public static final String EVENT_CLICK_95 = "event_click_95";
    public static final String EVENT_CLICK_96 = "event_click_96";
    public static final String EVENT_CLICK_97 = "event_click_97";
    public static final String EVENT_CLICK_98 = "event_click_98";
    public static final String EVENT_CLICK_99 = "event_click_99";
    /**
     * EVENT_CLICK_102 is the last key of the first group. No constants exist for numbers 103 to
     * 200.
     */
    public static final String EVENT_CLICK_100 = "event_click_100";
    public static final String EVENT_CLICK_101 = "event_click_101";
    public static final String EVENT_CLICK_102 = "event_click_102";
    /**
     * A second click group begins here at 201 and runs to 241 with no gaps, 41 constants in all.
     * Code that builds a key from a number, such as "event_click_" + n, finds a matching constant
     * only for n in 1 to 102 or 201 to 241.
     */
    public static final String EVENT_CLICK_201 = "event_click_201";
    public static final String EVENT_CLICK_202 = "event_click_202";
    public static final String EVENT_CLICK_203 = "event_click_203";
    public static final String EVENT_CLICK_204 = "event_click_204";
    public static final String EVENT_CLICK_205 = "event_click_205";
    public static final String EVENT_CLICK_206 = "event_click_206";
    public static final String EVENT_CLICK_207 = "event_click_207";
    public static final String EVENT_CLICK_208 = "event_click_208";
    public static final String EVENT_CLICK_209 = "event_click_209";
    public static final String EVENT_CLICK_210 = "event_click_210";
    public static final String EVENT_CLICK_211 = "event_click_211";
    public static final String EVENT_CLICK_212 = "event_click_212";
    public static final String EVENT_CLICK_213 = "event_click_213";
    public static final String EVENT_CLICK_214 = "event_click_214";
    public static final String EVENT_CLICK_215 = "event_click_215";
    public static final String EVENT_CLICK_216 = "event_click_216";
    public static final String EVENT_CLICK_217 = "event_click_217";
    public static final String EVENT_CLICK_218 = "event_click_218";
    public static final String EVENT_CLICK_219 = "event_click_219";
    public static final String EVENT_CLICK_220 = "event_click_220";
    public static final String EVENT_CLICK_221 = "event_click_221";
    public static final String EVENT_CLICK_222 = "event_click_222";
    public static final String EVENT_CLICK_223 = "event_click_223";
    public static final String EVENT_CLICK_224 = "event_click_224";
    /**
     * Keys in the second group share the first group's prefix, so a prefix test cannot tell the
     * two groups apart; only the numeric range can.
     */
    public static final String EVENT_CLICK_225 = "event_click_225";
    public static final String EVENT_CLICK_226 = "event_click_226";
    public static final String EVENT_CLICK_227 = "event_click_227";
    public static final String EVENT_CLICK_228 = "event_click_228";
    public static final String EVENT_CLICK_229 = "event_click_229";
    public static final String EVENT_CLICK_230 = "event_click_230";
    public static final String EVENT_CLICK_231 = "event_click_231";
    public static final String EVENT_CLICK_232 = "event_click_232";
    public static final String EVENT_CLICK_233 = "event_click_233";
    public static final String EVENT_CLICK_234 = "event_click_234";
    public static final String EVENT_CLICK_235 = "event_click_235";
    public static final String EVENT_CLICK_236 = "event_click_236";
    public static final String EVENT_CLICK_237 = "event_click_237";
    public static final String EVENT_CLICK_238 = "event_click_238";
    public static final String EVENT_CLICK_239 = "event_click_239";
    public static final String EVENT_CLICK_240 = "event_click_240";
    /**
     * EVENT_CLICK_241 is the highest key. The next new constant in this group would be 242,
     * keeping both the name and the value pattern.
     */
    public static final String EVENT_CLICK_241 = "event_click_241";

    /**
     * Static, so it is called through the class name with one event key. The parameter is a plain
     * String, and nothing here checks that it matches one of the constants above.
     */
    public static void setTosEventClick(String eventId) {
    }
}
