/*
 * Holds only data: int index constants and int arrays of attribute ids, with no methods and no
 * constructor of its own, so the compiler-supplied default applies. Code that reads styled
 * attributes passes one of these arrays and then picks individual results by position, using an
 * index constant as that position. No code here ties a constant to its array; the pairing lives in
 * the callers. Because of this, reordering, inserting or removing an array entry silently shifts
 * later positions unless every dependent index is recounted.
 */
package app.res.ids;

/**
 * Attribute id arrays for reading styled attributes, and index constants into them.
 */
public final class ResourceIds
{
  
  /**
   * Each index is a primitive compile-time constant, so the compiler copies its value into every
   * class that reads it. After changing a value here, dependent classes must be recompiled, or
   * they keep using the old number.
   */
  public static final int attrIdA = 1;
  /**
   * attrIdA0 and attrIdA1 are both 5, but they are separate constants. Either can be changed
   * without affecting the other.
   */
  public static final int attrIdA0 = 5;
  public static final int attrIdA1 = 5;
  public static final int attrIdA2 = 2;
  
  /**
   * Values restart at low numbers from group to group, so a constant alone does not show which
   * array it indexes. It is only meaningful against the array its caller uses it with.
   */
  public static final int attrIdB = 2;
  public static final int attrIdB0 = 6;
  public static final int attrIdB1 = 6;
  
  public static final int attrIdC = 3;
  public static final int attrIdC0 = 7;
  public static final int attrIdC1 = 7;

  /**
   * From here the *0 and *1 names climb in step (8, 9, 10 and so on) while the bare names restart
   * at 0 further down. A reader cannot infer one series from the other; each value must be checked
   * against its own array.
   */
  public static final int attrIdD0 = 8;
  public static final int attrIdD1 = 8;
  
  public static final int attrIdE0 = 9;
  public static final int attrIdE1 = 9;
  
  public static final int attrIdF0 = 10;
  public static final int attrIdF1 = 10;
  
  public static final int attrIdG0 = 11;
  public static final int attrIdG1 = 11;
  
  public static final int attrIdH0 = 12;
  public static final int attrIdH1 = 12;
  
  /**
   * attrIdI is 0, which selects the first entry of whatever array it is used with. That array must
   * hold at least one entry.
   */
  public static final int attrIdI = 0;
  public static final int attrIdI0 = 13;
  public static final int attrIdI1 = 13;
  
  public static final int attrIdJ = 1;
  public static final int attrIdJ0 = 14;
  public static final int attrIdJ1 = 14;
  
  public static final int attrIdK = 2;
  public static final int attrIdK0 = 15;
  public static final int attrIdK1 = 15;
  
  public static final int attrIdL = 3;
  public static final int attrIdL1 = 16;
  
  public static final int attrIdM = 4;
  public static final int attrIdM1 = 17;
  
  public static final int attrIdN = 5;
  public static final int attrIdN1 = 18;
  
  public static final int attrIdO = 6;
  public static final int attrIdO1 = 19;
  
  public static final int attrIdP = 7;
  public static final int attrIdP1 = 20;
  
  public static final int attrIdQ = 8;
  public static final int attrIdQ1 = 21;
  
  public static final int attrIdR = 9;
  /**
   * attrIdR, attrIdR0 and attrIdR1 hold unrelated positions: 9, 0 and 22. Index 22, for example,
   * exists only in arrays with at least 23 entries.
   */
  public static final int attrIdR0 = 0;
  public static final int attrIdR1 = 22;
  
  public static final int attrIdS = 10;
  public static final int attrIdS0 = 1;
  public static final int attrIdS1 = 23;
  
  public static final int attrIdT = 11;
  public static final int attrIdT0 = 2;
  public static final int attrIdT1 = 24;
  
  public static final int attrIdU = 12;
  public static final int attrIdU0 = 3;
  
  public static final int attrIdV = 13;
  public static final int attrIdV0 = 4;
  
  public static final int attrIdW = 14;
  public static final int attrIdW0 = 5;
  /**
   * attrIdW1 starts a new low series at 0 while attrIdW and attrIdW0 stay at 14 and 5. Equal
   * values elsewhere (attrIdR0 is also 0) do not mean the two refer to the same entry.
   */
  public static final int attrIdW1 = 0;
  
  public static final int attrIdX = 15;
  public static final int attrIdX0 = 6;
  public static final int attrIdX1 = 1;
  
  public static final int attrIdY0 = 7;
  public static final int attrIdY1 = 2;
  
  public static final int attrIdZ = 0;
  public static final int attrIdZ0 = 8;
  public static final int attrIdZ1 = 3;
  
  /**
   * The Lower-named constants form their own series with values independent of the upper-case
   * ones. For example, attrIdLower0 is 1 while attrIdLower1 is 9.
   */
  public static final int attrIdLower0 = 1;
  public static final int attrIdLower1 = 9;
  public static final int attrIdLower2 = 4;
  
  public static final int attrIdLowerB1 = 10;
  public static final int attrIdLowerB2 = 5;
  
  public static final int attrIdLowerC1 = 11;
  public static final int attrIdLowerC2 = 6;
  
  public static final int attrIdLowerD2 = 7;
  
  public static final int attrIdLowerE2 = 8;
  
  public static final int attrIdLowerF2 = 9;
  
  public static final int attrIdLowerG2 = 11;
  
  /**
   * attrIdH2 through attrIdM2 count up from 0 to 5 alongside Lower*2 values from 12 to 17. Both
   * kinds of index may be read in one method, each against its own array.
   */
  public static final int attrIdH2 = 0;
  public static final int attrIdLowerH2 = 12;
  
  public static final int attrIdI2 = 1;
  public static final int attrIdLowerI1 = 0;
  public static final int attrIdLowerI2 = 13;
  
  public static final int attrIdJ2 = 2;
  public static final int attrIdLowerJ0 = 0;
  public static final int attrIdLowerJ2 = 14;
  
  public static final int attrIdK2 = 3;
  public static final int attrIdLowerK1 = 0;
  public static final int attrIdLowerK2 = 15;
  
  public static final int attrIdL2 = 4;
  public static final int attrIdLowerL2 = 16;
  
  public static final int attrIdM2 = 5;
  public static final int attrIdLowerM2 = 17;
  
  public static final int attrIdN2 = 18;
  
  /**
   * attrIdLowerO0 and attrIdLowerO1 are both 0. Positions 0, 1, 2 repeat for several of these
   * pairs through attrIdLowerY1.
   */
  public static final int attrIdLowerO0 = 0;
  public static final int attrIdLowerO1 = 0;
  public static final int attrIdO2 = 19;
  
  public static final int attrIdP2 = 0;
  public static final int attrIdLowerP0 = 1;
  public static final int attrIdLowerP1 = 1;
  public static final int attrIdLowerP2 = 20;
  
  public static final int attrIdQ2 = 1;
  public static final int attrIdLowerQ0 = 2;
  public static final int attrIdLowerQ1 = 2;
  public static final int attrIdLowerQ2 = 21;
  
  /**
   * attrIdR2 through attrIdU2, then attrIdV2 = 26 and attrIdW2 = 27, are the largest indices in
   * the class. Index 27 is in range only for an array of 28 or more entries; in
   * styleableAttrsUpperV1, which has exactly 28, it is the last slot.
   */
  public static final int attrIdR2 = 22;
  public static final int attrIdS2 = 23;
  public static final int attrIdT2 = 24;
  public static final int attrIdU2 = 25;
  
  public static final int attrIdLowerV0 = 0;
  public static final int attrIdLowerV1 = 0;
  public static final int attrIdV2 = 26;
  
  public static final int attrIdLowerW0 = 1;
  public static final int attrIdLowerW1 = 1;
  public static final int attrIdW2 = 27;
  
  public static final int attrIdLowerX0 = 2;
  public static final int attrIdLowerX1 = 2;
  
  public static final int attrIdLowerY0 = 3;
  public static final int attrIdLowerY1 = 3;
  public static final int attrIdY2 = 0;

  /**
   * attrIdLowerZ is 0 while attrIdLowerZ0 and attrIdLowerZ1 are 4. The bare name and the suffixed
   * names again follow separate series.
   */
  public static final int attrIdLowerZ = 0;
  public static final int attrIdLowerZ0 = 4;
  public static final int attrIdLowerZ1 = 4;
  
  public static final int attrIdZ2 = 1;
  
  
  /**
   * styleableAttrsA has 29 entries, so positions run from 0 to 28, in ascending order. The same id
   * can sit at different positions in different arrays: 2130903348 is index 12 here, index 3 in
   * styleableAttrsG and index 0 in styleableAttrsX. That is why each array needs its own indices.
   */
  public static final int[] styleableAttrsA =
    { 2130903103, 2130903104, 2130903105, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903304, 2130903316, 2130903317, 2130903348, 2130903434, 2130903439, 2130903444, 2130903445, 2130903447, 2130903461, 2130903472, 2130903574, 2130903658, 2130903692, 2130903696, 2130903697, 2130903774, 2130903777, 2130903851, 2130903861 };
  
  /**
   * A single-entry array accepts only index 0. Using a constant such as attrIdC = 3 to index it
   * directly throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] styleableAttrsB =
    { 16842931 };
  
  /**
   * This array's only id is also index 0 of styleableAttrsUpperE. Position 0 reads the same id in
   * both, but only while neither array changes.
   */
  public static final int[] styleableAttrsC =
    { 16843071 };
  
  public static final int[] styleableAttrsD =
    { 2130903103, 2130903104, 2130903206, 2130903434, 2130903777, 2130903861 };
  
  public static final int[] styleableAttrsE =
    { 2130903353, 2130903462 };
  
  public static final int[] styleableAttrsF =
    { 16842994, 2130903145, 2130903146, 2130903562, 2130903563, 2130903655, 2130903746, 2130903748 };
  
  /**
   * Six entries, so positions 0 to 5 are valid. An index of 5 is in range, while 6 would be one
   * past the end.
   */
  public static final int[] styleableAttrsG =
    { 16842964, 16843919, 16844096, 2130903348, 2130903354, 2130903552 };
  
  public static final int[] styleableAttrsN =
    { 2130903764, 2130903765, 2130903766, 2130903767 };
  
  public static final int[] styleableAttrsO =
    { 2130903549, 2130903550 };
  
  public static final int[] styleableAttrsR =
    { 16843033, 2130903760, 2130903849, 2130903850 };
  
  public static final int[] styleableAttrsS =
    { 16843074, 2130903846, 2130903847, 2130903848 };
  
  /**
   * Seven entries, in ascending order. Its first id is also the first entry of styleableAttrsU,
   * styleableAttrsUpperF and styleableAttrsX2.
   */
  public static final int[] styleableAttrsT =
    { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  
  /**
   * 21 entries. The last four ids here also end styleableAttrsUpperU1, but at positions 15, 16, 19
   * and 20 here versus 12 to 15 there. An index computed for one array reads a different attribute
   * in the other.
   */
  public static final int[] styleableAttrsU =
    { 16842804, 2130903097, 2130903098, 2130903099, 2130903100, 2130903101, 2130903328, 2130903329, 2130903330, 2130903331, 2130903333, 2130903334, 2130903335, 2130903336, 2130903393, 2130903415, 2130903423, 2130903481, 2130903556, 2130903813, 2130903839 };
  
  /**
   * Largest array in the class. Inserting an id near its start shifts every later position by one,
   * so every index used with it would have to be recounted.
   */
  public static final int[] styleableAttrsV =
    { 16842839, 16842926, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081, 2130903096, 2130903122, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903148, 2130903149, 2130903167, 2130903172, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903223, 2130903257, 2130903313, 2130903314, 2130903315, 2130903318, 2130903320, 2130903338, 2130903339, 2130903345, 2130903346, 2130903347, 2130903444, 2130903460, 2130903558, 2130903559, 2130903560, 2130903561, 2130903564, 2130903565, 2130903566, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903674, 2130903675, 2130903676, 2130903691, 2130903693, 2130903714, 2130903715, 2130903716, 2130903717, 2130903735, 2130903736, 2130903737, 2130903738, 2130903757, 2130903758, 2130903781, 2130903824, 2130903825, 2130903826, 2130903827, 2130903829, 2130903830, 2130903831, 2130903832, 2130903835, 2130903836, 2130903863, 2130903864, 2130903865, 2130903866, 2130903905, 2130903914, 2130903915, 2130903916, 2130903917, 2130903918, 2130903919, 2130903920, 2130903921, 2130903922, 2130903923 };
  
  public static final int[] styleableAttrsW =
    { 2130903106, 2130903362, 2130903363, 2130903364, 2130903365, 2130903440 };
  
  public static final int[] styleableAttrsX =
    { 2130903348, 2130903466, 2130903468, 2130903470, 2130903471, 2130903475, 2130903476, 2130903477, 2130903480, 2130903598 };
  
  public static final int[] styleableAttrsY =
    { 2130903113, 2130903114, 2130903116, 2130903117 };
  
  public static final int[] styleableAttrsUpperD =
    { 2130903082 };
  
  public static final int[] styleableAttrsUpperE =
    { 16843071, 16843072, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254 };
  
  /**
   * 34 entries: five smaller ids at positions 0 to 4, followed by the larger ones, all in
   * ascending order.
   */
  public static final int[] styleableAttrsUpperF =
    { 16842804, 16842923, 16843039, 16843087, 16843237, 2130903169, 2130903170, 2130903171, 2130903173, 2130903174, 2130903175, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903187, 2130903188, 2130903189, 2130903199, 2130903200, 2130903201, 2130903202, 2130903203, 2130903204, 2130903205, 2130903438, 2130903448, 2130903452, 2130903725, 2130903743, 2130903837, 2130903840 };
  
  public static final int[] styleableAttrsUpperG =
    { 2130903168, 2130903183, 2130903184, 2130903185, 2130903749, 2130903750 };

  public static final int[] styleableAttrsUpperH =
    { 2130903209, 2130903210, 2130903255, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360, 2130903361, 2130903730, 2130903732, 2130903769, 2130903851, 2130903852, 2130903862 };
  
  public static final int[] styleableAttrsUpperY =
    { 2130903493, 2130903494 };

  public static final int[] styleableAttrsB0 =
    { 16843173, 16843551, 2130903083 };

  public static final int[] styleableAttrsC0 =
    { 16843015, 2130903143, 2130903150, 2130903151 };

  public static final int[] styleableAttrsD0 =
    { 2130903479, 2130903768 };

  public static final int[] styleableAttrsE0 =
    { 16842931, 2130903490, 2130903491, 2130903492, 2130903537, 2130903546, 2130903547 };

  public static final int[] styleableAttrsF0 =
    { 2130903126, 2130903127 };

  public static final int[] styleableAttrsG0 =
    { 2130903093, 2130903094, 2130903108, 2130903211, 2130903332, 2130903427, 2130903756, 2130903842 };

  /**
   * 33 entries. The unbroken run 2130903366 to 2130903387 fills positions 4 to 25, so position 4
   * plus n holds 2130903366 plus n within that run.
   */
  public static final int[] styleableAttrsH0 =
    { 2130903106, 2130903107, 2130903119, 2130903348, 2130903366, 2130903367, 2130903368, 2130903369, 2130903370, 2130903371, 2130903372, 2130903373, 2130903374, 2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903438, 2130903446, 2130903593, 2130903695, 2130903725, 2130903743, 2130903903 };

  public static final int[] styleableAttrsI0 =
    { 2130903112 };

  public static final int[] styleableAttrsK0 =
    { 2130903473, 2130903557 };

  public static final int[] styleableAttrsL0 =
    { 2130903416, 2130903417, 2130903418, 2130903419, 2130903420, 2130903421 };

  public static final int[] styleableAttrsM0 =
    { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903414, 2130903422, 2130903423, 2130903424, 2130903882 };

  public static final int[] styleableAttrsN0 =
    { 16843017, 16843264, 2130903425 };

  public static final int[] styleableAttrsR0 =
    { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903317, 2130903319, 2130903597, 2130903742 };

  public static final int[] styleableAttrsS0 =
    { 16842931, 16842996, 16842997, 16843137 };

  public static final int[] styleableAttrsT0 =
    { 16843436, 16843437 };

  public static final int[] styleableAttrsU0 =
    { 16843191, 16843192, 16843193, 16843194, 2130903106, 2130903107, 2130903259, 2130903447, 2130903449, 2130903450, 2130903451, 2130903453, 2130903454, 2130903725, 2130903770, 2130903771 };

  public static final int[] styleableAttrsUpperL0 =
    { 2130903770, 2130903771 };

  /**
   * Begins with the same two ids as styleableAttrsF0, so positions 0 and 1 read the same
   * attributes in both arrays. Nothing in the code keeps that true if either array changes.
   */
  public static final int[] styleableAttrsUpperM0 =
    { 2130903126, 2130903127, 2130903176, 2130903186, 2130903190, 2130903212, 2130903213, 2130903219, 2130903220, 2130903222, 2130903347, 2130903394, 2130903587, 2130903588, 2130903659, 2130903731, 2130903753, 2130903805, 2130903814, 2130903815, 2130903816, 2130903817, 2130903818, 2130903819, 2130903820, 2130903821, 2130903822, 2130903823, 2130903828, 2130903833, 2130903834, 2130903838 };

  public static final int[] styleableAttrsUpperN0 =
    { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

  /**
   * 23 entries. 16842766 is index 1 here but index 0 in styleableAttrsUpperN0, another case where
   * one id has different positions in different arrays.
   */
  public static final int[] styleableAttrsUpperO0 =
    { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903057, 2130903075, 2130903076, 2130903086, 2130903243, 2130903453, 2130903454, 2130903661, 2130903741, 2130903867 };

  public static final int[] styleableAttrsUpperP0 =
    { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903694, 2130903772 };

  public static final int[] styleableAttrsUpperQ0 =
    { 16842964, 16842973, 16843039, 2130903348, 2130903433, 2130903466, 2130903467, 2130903469, 2130903471, 2130903474, 2130903477, 2130903598 };

  public static final int[] styleableAttrsD1 =
    { 16843126, 16843465, 2130903668 };

  public static final int[] styleableAttrsE1 =
    { 2130903763 };

  public static final int[] styleableAttrsF1 =
    { 2130903670, 2130903673 };

  public static final int[] styleableAttrsG1 =
    { 16842948, 16842987, 16842993, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903489, 2130903723, 2130903755, 2130903761 };

  public static final int[] styleableAttrsH1 =
    { 2130903463 };

  public static final int[] styleableAttrsJ1 =
    { 2130903115 };

  /**
   * 17 entries, so valid positions run from 0 to 16.
   */
  public static final int[] styleableAttrsL1 =
    { 16842970, 16843039, 16843296, 16843364, 2130903199, 2130903236, 2130903308, 2130903428, 2130903457, 2130903486, 2130903712, 2130903713, 2130903733, 2130903734, 2130903773, 2130903778, 2130903907 };

  public static final int[] styleableAttrsM1 =
    { 2130903753, 2130903754 };

  public static final int[] styleableAttrsN1 =
    { 16843039, 2130903348, 2130903590 };

  public static final int[] styleableAttrsR1 =
    { 16842930, 16843126, 16843131, 16843362, 2130903692 };

  public static final int[] styleableAttrsS1 =
    { 16843044, 16843045, 16843074, 2130903745, 2130903759, 2130903779, 2130903780, 2130903782, 2130903843, 2130903844, 2130903845, 2130903872, 2130903873, 2130903874 };

  public static final int[] styleableAttrsT1 =
    { 16842754, 16842994, 16843087 };

  public static final int[] styleableAttrsU1 =
    { 2130903783, 2130903784, 2130903785, 2130903786, 2130903787, 2130903788, 2130903789, 2130903790, 2130903791, 2130903792, 2130903793, 2130903794, 2130903795, 2130903796, 2130903797, 2130903798, 2130903799, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903806, 2130903807, 2130903808 };

  public static final int[] styleableAttrsUpperU1 =
    { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903415, 2130903423, 2130903813, 2130903839 };

  /**
   * Exactly 28 entries, so 27 is the highest valid position and 28 would be past the end.
   */
  public static final int[] styleableAttrsUpperV1 =
    { 16842906, 16843088, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903260, 2130903261, 2130903262, 2130903263, 2130903351, 2130903352, 2130903435, 2130903436, 2130903437, 2130903441, 2130903442, 2130903443, 2130903677, 2130903678, 2130903679, 2130903680, 2130903681 };

  public static final int[] styleableAttrsX2 =
    { 16842804, 2130903349, 2130903350 };

  /**
   * 30 entries. The ids 2130903244 to 2130903249 sit at positions 5 to 10 here but 3 to 8 in
   * styleableAttrsA.
   */
  public static final int[] styleableAttrsUpperB2 =
    { 16842927, 16843072, 2130903144, 2130903207, 2130903208, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903574, 2130903575, 2130903591, 2130903598, 2130903656, 2130903657, 2130903692, 2130903774, 2130903775, 2130903776, 2130903851, 2130903853, 2130903854, 2130903855, 2130903856, 2130903857, 2130903858, 2130903859, 2130903860 };

  public static final int[] styleableAttrsUpperC2 =
    { 16842752, 16842970, 2130903671, 2130903672, 2130903841 };

  public static final int[] styleableAttrsUpperD2 =
    { 16842964, 2130903106, 2130903107 };

  /**
   * Three entries, positions 0 to 2. 16842994 is index 1 here but index 0 in styleableAttrsF.
   */
  public static final int[] styleableAttrsUpperE2 =
    { 16842960, 16842994, 16842995 };
}
