/*
 * Holds fixed tables of integer ids: many int arrays, each an ordered list of ids, and many int
 * positions for reading single entries out of those arrays. Nothing here computes anything;
 * callers read a whole array, or read one element by pairing an array with a position constant.
 * The class records no link between a position and its array, so that pairing lives only in
 * calling code, and a position means something only against the array it was chosen for. The same
 * id often sits at different positions in different arrays, which is why positions cannot be moved
 * from one array to another. The arrays are built once when the class initializes and every reader
 * shares them, while the position constants are copied into callers when those callers are
 * compiled.
 */
package app.res;

/**
 * Every member is static, so the class serves only as a namespace for its tables; the implicit
 * public constructor can still create an instance, but that instance carries no state. The arrays
 * are filled during class initialization, which the runtime completes before any thread can read
 * them, so every thread sees them fully populated. Reading one of the int position constants does
 * not trigger that initialization, because its value is already copied into the reading code.
 */
public final class ResourceIdTable {
    /**
     * 29 entries, so the valid positions are 0 to 28. The values rise strictly from first to last,
     * so Arrays.binarySearch(attrIdsa, 2130969152) returns 12, and a value that is absent returns
     * a negative number. The final modifier fixes only the reference: assigning attrIdsa[i]
     * changes the table for every reader in the process, because all of them share this one array
     * object.
     */
    public static final int[] attrIdsa = new int[]{2130968673, 2130968681, 2130968682, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969087, 2130969112, 2130969113, 2130969152, 2130969472, 2130969483, 2130969493, 2130969494, 2130969498, 2130969526, 2130969550, 2130969697, 2130969893, 2130969986, 2130969996, 2130969997, 2130970246, 2130970250, 2130970399, 2130970413};
    /**
     * A single entry, so position 0 is the only valid index and any other position throws
     * ArrayIndexOutOfBoundsException. The same value, 16842931, also opens attrIdsL2, attrIdss3
     * and attrIdsZ5 at position 0. In each of those arrays, later positions hold different ids.
     */
    public static final int[] attrIdsb = new int[]{16842931};
    /**
     * Shows why positions depend on their array: 16843071 is at position 0 here and at position 0
     * in attrIdsQ0, but it is at position 11 in attrIdsG2, where eleven smaller ids come before
     * it. A caller that wants this id from attrIdsG2 therefore needs 11, not 0.
     */
    public static final int[] attrIdsc = new int[]{16843071};
    /**
     * Empty, length 0. A loop over it runs zero times, but reading any position, including 0,
     * throws ArrayIndexOutOfBoundsException, so callers must check its length before they index
     * it. It is a separate object from attrIdsz, which is also empty, so comparing the two with ==
     * gives false even though Arrays.equals reports them equal.
     */
    public static final int[] attrIdsd = new int[]{};
    /**
     * Six entries that begin like attrIdsa: 2130968673 and 2130968681 are at positions 0 and 1 in
     * both arrays. After that the arrays diverge. For example, 2130969472 is at position 3 here
     * but at position 13 in attrIdsa, because attrIdsa has ten more ids before it.
     */
    public static final int[] attrIdse = new int[]{2130968673, 2130968681, 2130968907, 2130969472, 2130970250, 2130970413};
    /**
     * Two entries, so only positions 0 and 1 are valid. Any larger position, such as the 9 held by
     * styleableIndexA0, throws if it is used against this array.
     */
    public static final int[] attrIdsf = new int[]{2130969182, 2130969532};
    /**
     * Eight entries, and the much smaller 16842994 sits first. Inserting an id anywhere in the
     * list shifts every later entry by one. For example, 2130969886 is at position 5 today, so a
     * position that reads it would read a different id after an insertion earlier in the array.
     */
    public static final int[] attrIdsg = new int[]{16842994, 2130968754, 2130968759, 2130969685, 2130969686, 2130969886, 2130970156, 2130970174};
    /**
     * Its six values match attrIdsN7 one for one, in the same order, but the two are distinct
     * array objects. A write through one name is not seen through the other, and == between them
     * is false while Arrays.equals is true.
     */
    public static final int[] attrIdsh = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is at position 1 here, but it is at position 0 in attrIdsj and in attrIdsO7,
     * because 16842960 comes first only in this array.
     */
    public static final int[] attrIdsi = new int[]{16842960, 16843161};
    public static final int[] attrIdsj = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Nine entries, and 2130969152 is at position 3. The same id is at position 12 in attrIdsa, at
     * position 2 in attrIdsl0, and at position 0 in attrIdsO2, so no single position constant can
     * locate it across arrays.
     */
    public static final int[] attrIdsk = new int[]{16842964, 16843919, 16844096, 2130969152, 2130969183, 2130969674, 2130969675, 2130969676, 2130970227};
    public static final int[] attrIdsu = new int[]{2130970218, 2130970219, 2130970223, 2130970224};
    public static final int[] attrIdsv = new int[]{2130969667, 2130969668, 2130969669};
    /**
     * Empty, like attrIdsd. Indexing it always throws, and iterating over it yields nothing. Code
     * that receives either empty array must handle length 0 before it reads position 0.
     */
    public static final int[] attrIdsz = new int[]{};
    public static final int[] attrIdsA = new int[]{16843033, 2130970200, 2130970396, 2130970397};
    public static final int[] attrIdsB = new int[]{16843074, 2130970381, 2130970382, 2130970383};
    public static final int[] attrIdsC = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * 22 entries, so the valid positions are 0 to 21. Its last four values, 2130969283,
     * 2130969292, 2130970298 and 2130970354, also end attrIdsv8, but they are at positions 16, 17,
     * 20 and 21 here and at positions 12 to 15 in that 16-entry array.
     */
    public static final int[] attrIdsD = new int[]{16842804, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969156, 2130969245, 2130969283, 2130969292, 2130969582, 2130969678, 2130970298, 2130970354};
    /**
     * The longest table shown: 127 entries, so the valid positions are 0 to 126. Every position
     * constant below lies between 0 and 71, so any of them is in range here. Two small values open
     * the list, and the rest rise from 2130968579 to 2130970540.
     */
    public static final int[] attrIdsE = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968622, 2130968623, 2130968624, 2130968625, 2130968651, 2130968722, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968761, 2130968762, 2130968849, 2130968860, 2130968920, 2130968921, 2130968922, 2130968924, 2130968925, 2130968926, 2130968927, 2130968952, 2130968954, 2130968976, 2130969020, 2130969108, 2130969109, 2130969110, 2130969118, 2130969123, 2130969143, 2130969144, 2130969147, 2130969148, 2130969151, 2130969493, 2130969516, 2130969681, 2130969682, 2130969683, 2130969684, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694, 2130969695, 2130969928, 2130969929, 2130969930, 2130969985, 2130969987, 2130970017, 2130970019, 2130970020, 2130970021, 2130970087, 2130970090, 2130970091, 2130970092, 2130970185, 2130970186, 2130970259, 2130970321, 2130970323, 2130970324, 2130970325, 2130970327, 2130970328, 2130970329, 2130970330, 2130970342, 2130970343, 2130970416, 2130970417, 2130970419, 2130970420, 2130970498, 2130970531, 2130970532, 2130970533, 2130970534, 2130970535, 2130970536, 2130970537, 2130970538, 2130970539, 2130970540};
    public static final int[] attrIdsF = new int[]{2130968674, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130969495, 2130969496, 2130969778, 2130969900, 2130969902, 2130970496, 2130970497};
    public static final int[] attrIdsc0 = new int[]{16843065, 2130969477, 2130969527, 2130969825, 2130970146, 2130970148, 2130970429, 2130970432, 2130970437};
    public static final int[] attrIdsl0 = new int[]{2130968621, 2130968683, 2130969152, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969484, 2130969804, 2130969892, 2130969921, 2130969923, 2130969924, 2130970054};
    public static final int[] attrIdsm0 = new int[]{16843072, 2130968988, 2130969544};
    public static final int[] attrIdsq0 = new int[]{16843039, 16843040, 16843840, 2130968683, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968714, 2130968715, 2130968716, 2130968717, 2130969457, 2130969727, 2130969728, 2130969729, 2130969921, 2130969923, 2130969924, 2130969927, 2130970098, 2130970106, 2130970145};
    public static final int[] attrIdsO0 = new int[]{2130968628};
    public static final int[] attrIdsP0 = new int[]{2130970010, 2130970144};
    public static final int[] attrIdsQ0 = new int[]{16843071, 16843072, 2130968774, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130969011, 2130969012, 2130969014, 2130969015, 2130969017};
    public static final int[] attrIdsS0 = new int[]{16843016, 2130968846, 2130968847, 2130968848};
    public static final int[] attrIdsT0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968852, 2130968853, 2130968857, 2130968858, 2130968861, 2130968862, 2130968863, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968876, 2130968877, 2130968878, 2130968880, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969169, 2130969481, 2130969500, 2130969505, 2130970059, 2130970098, 2130970106, 2130970153, 2130970344, 2130970360};
    public static final int[] attrIdsJ1 = new int[]{2130968851, 2130968872, 2130968873, 2130968874, 2130970094, 2130970175, 2130970176};
    public static final int[] attrIdsR1 = new int[]{2130969111, 2130969124, 2130969125, 2130969129, 2130969158, 2130969241, 2130969298, 2130969528, 2130969530, 2130969531, 2130969994, 2130969995, 2130969998, 2130969999, 2130970004, 2130970203, 2130970341, 2130970359};
    public static final int[] attrIdsV1 = new int[]{2130968896, 2130968899};
    public static final int[] attrIdsY1 = new int[]{2130968897, 2130969758, 2130970095};
    public static final int[] attrIdsc2 = new int[]{2130968911, 2130968912, 2130968913, 2130969018, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969200, 2130969294, 2130969782, 2130970076, 2130970078, 2130970228, 2130970399, 2130970401, 2130970402, 2130970409, 2130970412, 2130970415};
    public static final int[] attrIdsB2 = new int[]{2130969597, 2130969598};
    public static final int[] attrIdsE2 = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969578};
    public static final int[] attrIdsF2 = new int[]{16843015, 2130968751, 2130968763, 2130968764};
    /**
     * This array and attrIdsJ2 agree through 16843072 at position 12. After that point attrIdsJ2
     * inserts 16843189 and 16843190, so 16843551 is at position 13 here but at position 15 there.
     * This array also holds 2130969617 and 2130969640, which attrIdsJ2 lacks, so the offset
     * between the two arrays changes again further on.
     */
    public static final int[] attrIdsG2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968703, 2130968704, 2130968705, 2130968845, 2130969000, 2130969001, 2130969130, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969463, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969646, 2130969647, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969660, 2130969671, 2130969875, 2130969876, 2130969936, 2130969967, 2130969978, 2130970005, 2130970006, 2130970007, 2130970442, 2130970444, 2130970446, 2130970503};
    /**
     * Shares long runs of ids with attrIdsG2 and attrIdsJ2 but opens differently: 16842965 to
     * 16842969 follow 16842948 here. Every shared later id therefore sits at a different position
     * than in those arrays, and positions cannot be carried over between them.
     */
    public static final int[] attrIdsH2 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968703, 2130968704, 2130968705, 2130968845, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968997, 2130969000, 2130969001, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969463, 2130969590, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969646, 2130969647, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969660, 2130969665, 2130969671};
    public static final int[] attrIdsI2 = new int[]{2130969003, 2130969972};
    public static final int[] attrIdsJ2 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637, 2130968703, 2130968704, 2130968705, 2130968845, 2130968996, 2130969000, 2130969001, 2130969106, 2130969130, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969463, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969641, 2130969642, 2130969643, 2130969644, 2130969646, 2130969647, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969660, 2130969671, 2130969875, 2130969876, 2130969936, 2130969967, 2130969978, 2130970007, 2130970444, 2130970446};
    public static final int[] attrIdsK2 = new int[]{2130969576, 2130970226};
    public static final int[] attrIdsL2 = new int[]{16842931, 2130969594, 2130969595, 2130969596, 2130969645, 2130969658, 2130969659};
    public static final int[] attrIdsM2 = new int[]{2130968649, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969088, 2130969089, 2130969090, 2130969822};
    public static final int[] attrIdsN2 = new int[]{2130968644, 2130968645, 2130968700, 2130968919, 2130969135, 2130969452, 2130970184, 2130970366};
    /**
     * A single entry, 2130969152 at position 0. The same id is at position 1 in attrIdsP2, which
     * begins with the smaller 2130968910.
     */
    public static final int[] attrIdsO2 = new int[]{2130969152};
    public static final int[] attrIdsP2 = new int[]{2130968910, 2130969152, 2130969193, 2130969194, 2130969481, 2130970153, 2130970166};
    public static final int[] attrIdsQ2 = new int[]{2130968706, 2130968707};
    public static final int[] attrIdsT2 = new int[]{16842766, 2130968683, 2130968684, 2130968721, 2130969152, 2130969169, 2130969208, 2130969209, 2130969215, 2130969216, 2130969217, 2130969219, 2130969223, 2130969224, 2130969225, 2130969481, 2130969497, 2130969780, 2130969992, 2130970059, 2130970098, 2130970106, 2130970153, 2130970464};
    /**
     * Consists only of the first entry of attrIdsQ2, so position 0 reads the same value from both
     * arrays. Position 1 exists only in attrIdsQ2, where it holds 2130968707.
     */
    public static final int[] attrIdsU2 = new int[]{2130968706};
    public static final int[] attrIdsW2 = new int[]{2130969561, 2130969679};
    public static final int[] attrIdsZ2 = new int[]{2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290};
    public static final int[] attrIdsa3 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969282, 2130969291, 2130969292, 2130969293, 2130970451};
    public static final int[] attrIdsb3 = new int[]{16843017, 16843264, 2130969296};
    /**
     * Three entries. attrIdsg3 is this list without the middle value 16842960, so 16842961 is at
     * position 2 here and at position 1 there, while 16842755 is at position 0 in both.
     */
    public static final int[] attrIdsf3 = new int[]{16842755, 16842960, 16842961};
    public static final int[] attrIdsg3 = new int[]{16842755, 16842961};
    public static final int[] attrIdsh3 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrIdsi3 = new int[]{16843173, 16844052};
    public static final int[] attrIdsj3 = new int[]{2130968631, 2130968718, 2130968744, 2130969019, 2130969077, 2130969518, 2130969519, 2130969520, 2130969523, 2130969916, 2130970068, 2130970069, 2130970072, 2130970505};
    /**
     * Its seven values appear in the same order at positions 14 through 20 of the 24-entry
     * attrIdsq0. Position k here corresponds to position k + 14 there, so 2130969921 is at
     * position 3 here and at position 17 in attrIdsq0.
     */
    public static final int[] attrIdsk3 = new int[]{2130969727, 2130969728, 2130969729, 2130969921, 2130969923, 2130969924, 2130969927};
    public static final int[] attrIdsl3 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969080, 2130969299, 2130969875, 2130969877, 2130970442, 2130970444, 2130970446};
    /**
     * 21 entries. The first sixteen match attrIdso3 exactly, but from position 16 onward this
     * array runs 2130970507 to 2130970511 while attrIdso3 runs 2130970506 to 2130970510. As a
     * result, 2130970507 is at position 16 here and at position 17 there.
     */
    public static final int[] attrIdsm3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969080, 2130969299, 2130969875, 2130969877, 2130970444, 2130970446, 2130970507, 2130970508, 2130970509, 2130970510, 2130970511};
    public static final int[] attrIdsn3 = new int[]{2130969080, 2130969130, 2130969299, 2130969574, 2130969877, 2130969936, 2130969938, 2130969939, 2130969940, 2130969941, 2130970178, 2130970444};
    public static final int[] attrIdso3 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969080, 2130969299, 2130969875, 2130969877, 2130970444, 2130970446, 2130970506, 2130970507, 2130970508, 2130970509, 2130970510};
    public static final int[] attrIdsp3 = new int[]{2130969299, 2130969877, 2130969878, 2130969879, 2130969903, 2130969905, 2130969906, 2130970448, 2130970449, 2130970450, 2130970500, 2130970501, 2130970502};
    public static final int[] attrIdsq3 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968703, 2130968704, 2130968705, 2130968845, 2130969000, 2130969001, 2130969463, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969646, 2130969647, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969660, 2130969671, 2130969779, 2130969784, 2130969824, 2130969828};
    public static final int[] attrIdsr3 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969113, 2130969121, 2130969802, 2130970152};
    public static final int[] attrIdss3 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] attrIdst3 = new int[]{2130969525, 2130969529};
    public static final int[] attrIdsw3 = new int[]{16843436, 16843437};
    public static final int[] attrIdsx3 = new int[]{2130968676, 2130968677, 2130968678, 2130968679};
    public static final int[] attrIdsy3 = new int[]{2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735};
    public static final int[] attrIdsz3 = new int[]{16843296, 16843916, 2130970170, 2130970171, 2130970172, 2130970173};
    public static final int[] attrIdsG3 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968683, 2130968684, 2130969033, 2130969152, 2130969498, 2130969501, 2130969502, 2130969503, 2130969506, 2130969507, 2130970059, 2130970098, 2130970106, 2130970237, 2130970239, 2130970414};
    public static final int[] attrIdsb4 = new int[]{16842766, 2130968850, 2130970094, 2130970176};
    public static final int[] attrIdsg4 = new int[]{16843277, 2130969093, 2130969094, 2130969095, 2130969096, 2130969898, 2130970018, 2130970545, 2130970546, 2130970547};
    public static final int[] attrIdsp4 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969542, 2130969554, 2130969555, 2130969562, 2130969563, 2130969569};
    public static final int[] attrIdsA4 = new int[]{16843237, 2130968778, 2130968852, 2130968854, 2130968855, 2130968856, 2130968857, 2130970059, 2130970098, 2130970106, 2130970220, 2130970237, 2130970239};
    public static final int[] attrIdsL4 = new int[]{16843015, 2130968751, 2130968753, 2130968755, 2130968756, 2130968763, 2130968844, 2130968859, 2130969171, 2130969178, 2130970466};
    public static final int[] attrIdsW4 = new int[]{2130970221, 2130970222};
    public static final int[] attrIdsX4 = new int[]{2130969114, 2130969119, 2130969120, 2130969122, 2130969583};
    /**
     * 2130970466 is at position 1 here, at position 0 in the one-entry attrIdsR7, and at position
     * 10, the last slot, in the eleven-entry attrIdsL4.
     */
    public static final int[] attrIdsY4 = new int[]{2130968763, 2130970466};
    /**
     * Holds the pair 2130970098, 2130970106, which also closes attrIdsA7 at positions 8 and 9 and
     * closes attrIdss7 at positions 6 and 7. The same two ids need three different position pairs
     * depending on the array that is read.
     */
    public static final int[] attrIdsb5 = new int[]{2130970098, 2130970106};
    public static final int[] attrIdse5 = new int[]{2130970369, 2130970370, 2130970371, 2130970433, 2130970434, 2130970435};
    /**
     * Differs from attrIdsj5 only at position 0, where attrIdsj5 has 16842804 instead of 16843958.
     * Positions 1 and 2 return the same two ids from both arrays.
     */
    public static final int[] attrIdsf5 = new int[]{16843958, 16844159, 2130969678};
    public static final int[] attrIdsj5 = new int[]{16842804, 16844159, 2130969678};
    public static final int[] attrIdsn5 = new int[]{2130968898, 2130969575};
    public static final int[] attrIdso5 = new int[]{2130969698, 2130969700, 2130969892, 2130970247, 2130970400};
    public static final int[] attrIdsu5 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] attrIdsv5 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968630, 2130969004, 2130969506, 2130969507, 2130969901, 2130970147, 2130970422};
    public static final int[] attrIdsw5 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969991, 2130970240};
    public static final int[] attrIdsx5 = new int[]{2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834};
    public static final int[] attrIdsy5 = new int[]{2130968634, 2130968637, 2130969130, 2130969874, 2130969876, 2130969936, 2130970005, 2130970006, 2130970007, 2130970444};
    public static final int[] attrIdsz5 = new int[]{2130969904, 2130969907};
    public static final int[] attrIdsA5 = new int[]{2130968641, 2130969079, 2130969590, 2130969835, 2130969875, 2130970154};
    public static final int[] attrIdsB5 = new int[]{2130969097, 2130969591};
    public static final int[] attrIdsC5 = new int[]{2130970292, 2130970293, 2130970294};
    public static final int[] attrIdsD5 = new int[]{16843093, 16843097, 16843173, 2130969725, 2130970098};
    public static final int[] attrIdsJ5 = new int[]{2130968683, 2130969152, 2130969540, 2130969541, 2130969546, 2130969547, 2130969551, 2130969552, 2130969553, 2130969567, 2130969568, 2130969569, 2130969581, 2130969803};
    public static final int[] attrIdsY5 = new int[]{2130969466, 2130969549, 2130969805, 2130969921, 2130969927};
    public static final int[] attrIdsZ5 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968724, 2130969119, 2130969120, 2130969141, 2130969152, 2130969466, 2130969541, 2130969543, 2130969545, 2130969546, 2130969547, 2130969548, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969566, 2130969569, 2130969571, 2130969803, 2130970098, 2130970106, 2130970241, 2130970242, 2130970243, 2130970244, 2130970423};
    public static final int[] attrIdsH6 = new int[]{2130968895, 2130970290};
    public static final int[] attrIdsI6 = new int[]{2130968650, 2130969126, 2130969127, 2130969128, 2130969677, 2130969775, 2130969783, 2130969880, 2130969896, 2130969909, 2130970067, 2130970195, 2130970196, 2130970197, 2130970198, 2130970199, 2130970424, 2130970425, 2130970426};
    public static final int[] attrIdsJ6 = new int[]{16843126, 16843465, 2130969915};
    /**
     * A single entry. Only position 0 is valid here, as it is in attrIdsM6, attrIdsR6 and
     * attrIdsT6.
     */
    public static final int[] attrIdsK6 = new int[]{2130970217};
    public static final int[] attrIdsL6 = new int[]{16842972, 16843551, 2130969633, 2130969875, 2130970503};
    public static final int[] attrIdsM6 = new int[]{2130969758};
    public static final int[] attrIdsO6 = new int[]{2130969826, 2130970471};
    public static final int[] attrIdsP6 = new int[]{2130969920, 2130969926};
    public static final int[] attrIdsQ6 = new int[]{16842948, 16842987, 16842993, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969592, 2130970058, 2130970183, 2130970201};
    public static final int[] attrIdsR6 = new int[]{2130969534};
    public static final int[] attrIdsT6 = new int[]{2130968713};
    public static final int[] attrIdsV6 = new int[]{16842804, 16843087, 16843088, 2130969098, 2130969101, 2130969152, 2130969295, 2130969482, 2130969892, 2130970237, 2130970239, 2130970398};
    public static final int[] attrIdsW6 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636, 2130968652, 2130968900, 2130968987, 2130969100, 2130969458, 2130969466, 2130969482, 2130969508, 2130969589, 2130970008, 2130970009, 2130970084, 2130970085, 2130970086, 2130970245, 2130970254, 2130970465, 2130970504};
    public static final int[] attrIdsX6 = new int[]{2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038};
    public static final int[] attrIdsi7 = new int[]{2130969011, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130970098, 2130970106, 2130970237, 2130970239};
    public static final int[] attrIdss7 = new int[]{16843039, 16843040, 16843840, 2130968683, 2130968708, 2130969027, 2130970098, 2130970106};
    public static final int[] attrIdsy7 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969464, 2130969465, 2130969579, 2130969580, 2130969827, 2130970367, 2130970368, 2130970372, 2130970373, 2130970374, 2130970378, 2130970379, 2130970380, 2130970384, 2130970385, 2130970386, 2130970429, 2130970430, 2130970431, 2130970436};
    public static final int[] attrIdsz7 = new int[]{2130970180, 2130970181, 2130970182};
    public static final int[] attrIdsA7 = new int[]{16843039, 2130968613, 2130968638, 2130968680, 2130968683, 2130968684, 2130969152, 2130969776, 2130970098, 2130970106};
    public static final int[] attrIdsL7 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969986};
    public static final int[] attrIdsM7 = new int[]{16842960, 2130969002};
    public static final int[] attrIdsN7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] attrIdsO7 = new int[]{16843161};
    public static final int[] attrIdsP7 = new int[]{2130969102};
    public static final int[] attrIdsQ7 = new int[]{16843044, 16843045, 16843074, 2130970155, 2130970194, 2130970257, 2130970258, 2130970260, 2130970375, 2130970376, 2130970377, 2130970428, 2130970438, 2130970439};
    public static final int[] attrIdsR7 = new int[]{2130970466};
    public static final int[] attrIdsS7 = new int[]{16842754, 16842994, 16843087};
    public static final int[] attrIdsT7 = new int[]{2130970261, 2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970284, 2130970285, 2130970287, 2130970288, 2130970289};
    public static final int[] attrIdsv8 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969283, 2130969292, 2130970298, 2130970354};
    public static final int[] attrIdsJ8 = new int[]{2130970349};
    /**
     * 72 entries, so the valid positions are 0 to 71; 71 is the largest value that any position
     * constant in this class holds. Entry 0 is 16842766 and entry 71 is 2130970253. Removing any
     * entry would push position 71 out of range.
     */
    public static final int[] attrIdsL8 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968732, 2130968733, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969179, 2130969180, 2130969184, 2130969473, 2130969474, 2130969475, 2130969476, 2130969488, 2130969489, 2130969491, 2130969492, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969969, 2130969970, 2130969971, 2130969988, 2130969989, 2130969990, 2130970098, 2130970106, 2130970205, 2130970206, 2130970207, 2130970208, 2130970209, 2130970210, 2130970211, 2130970251, 2130970252, 2130970253};
    public static final int[] attrIdsea = new int[]{16842804, 2130969167, 2130969168};
    public static final int[] attrIdsia = new int[]{16842927, 16843072, 2130968752, 2130968908, 2130968909, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969697, 2130969699, 2130969777, 2130969803, 2130969890, 2130969891, 2130969986, 2130970246, 2130970248, 2130970249, 2130970399, 2130970403, 2130970404, 2130970405, 2130970406, 2130970407, 2130970408, 2130970410, 2130970411};
    public static final int[] attrIdsja = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968683};
    /**
     * Closely follows attrIdsl3 but lacks its opening 16843551, so shared ids sit one position
     * earlier: 16843770 is at position 10 in attrIdsl3 and at position 9 here. The two arrays then
     * end differently, with 2130970442 at position 11 here.
     */
    public static final int[] attrIdska = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130970442};
    public static final int[] attrIdsla = new int[]{16842960, 2130968658, 2130968998, 2130968999, 2130969145, 2130969591, 2130969872, 2130969936, 2130970202, 2130970443, 2130970445};
    public static final int[] attrIdsma = new int[]{2130969002, 2130970050, 2130970051, 2130970052, 2130970053};
    public static final int[] attrIdsna = new int[]{16842752, 16842970, 2130969922, 2130969925, 2130970365};
    public static final int[] attrIdsoa = new int[]{16842964, 2130968683, 2130968684};
    /**
     * A single entry, so only position 0 is valid. 16842948 is also the first entry of attrIdsH2
     * and attrIdsq3, and it is the second entry of attrIdsr3.
     */
    public static final int[] attrIdspa = new int[]{16842948};
    /**
     * Three entries, positions 0 to 2. This array and attrIdsg share 16842994, at position 1 here
     * and at position 0 there.
     */
    public static final int[] attrIdsqa = new int[]{16842960, 16842994, 16842995};
    /**
     * The position constants start here. Each one is a static final int initialized with a
     * literal, so it is a compile-time constant, and its value is copied into any code that uses
     * it at compile time. Changing a number here therefore affects a caller only after that caller
     * is recompiled. A position is valid only against an array with more entries than its value: 9
     * fits the 29-entry attrIdsa but throws against the two-entry attrIdsf.
     */
    public static final int styleableIndexA0 = 9;
    public static final int styleableIndexA1 = 32;
    public static final int styleableIndexA2 = 23;
    /**
     * A value of 0 names the first slot. It is valid for every non-empty array, but it throws
     * against the empty attrIdsd and attrIdsz, just as any other position does.
     */
    public static final int styleableIndexA3 = 0;
    public static final int styleableIndexA6 = 26;
    public static final int styleableIndexA8 = 4;
    public static final int styleableIndexA9 = 40;
    public static final int styleableIndexB0 = 10;
    public static final int styleableIndexB1 = 33;
    public static final int styleableIndexB3 = 1;
    public static final int styleableIndexB4 = 0;
    public static final int styleableIndexB6 = 27;
    public static final int styleableIndexB7 = 0;
    public static final int styleableIndexB8 = 5;
    public static final int styleableIndexB9 = 41;
    public static final int styleableIndexC0 = 11;
    public static final int styleableIndexC1 = 34;
    public static final int styleableIndexC2 = 0;
    public static final int styleableIndexC3 = 2;
    public static final int styleableIndexC4 = 1;
    public static final int styleableIndexC6 = 30;
    public static final int styleableIndexC7 = 1;
    public static final int styleableIndexC8 = 6;
    public static final int styleableIndexC9 = 42;
    public static final int styleableIndexD0 = 12;
    public static final int styleableIndexD1 = 35;
    public static final int styleableIndexD2 = 1;
    public static final int styleableIndexD3 = 3;
    public static final int styleableIndexD4 = 2;
    public static final int styleableIndexD6 = 31;
    public static final int styleableIndexD7 = 2;
    public static final int styleableIndexD8 = 7;
    public static final int styleableIndexD9 = 43;
    public static final int styleableIndexE0 = 13;
    public static final int styleableIndexE1 = 36;
    public static final int styleableIndexE3 = 4;
    public static final int styleableIndexE4 = 3;
    public static final int styleableIndexE5 = 0;
    public static final int styleableIndexE6 = 32;
    public static final int styleableIndexE7 = 3;
    public static final int styleableIndexE8 = 8;
    public static final int styleableIndexE9 = 44;
    public static final int styleableIndexF0 = 14;
    public static final int styleableIndexF1 = 37;
    public static final int styleableIndexF3 = 5;
    public static final int styleableIndexF4 = 4;
    public static final int styleableIndexF5 = 1;
    public static final int styleableIndexF6 = 33;
    public static final int styleableIndexF7 = 4;
    public static final int styleableIndexF8 = 9;
    public static final int styleableIndexF9 = 45;
    /**
     * The names G through Z without a digit take the values 0 to 19 in order, one per letter, so
     * the twenty together span a block of twenty consecutive slots. Reading all of them needs an
     * array with at least 20 entries; a shorter one throws at the first position past its end.
     */
    public static final int styleableIndexG = 0;
    public static final int styleableIndexG0 = 15;
    public static final int styleableIndexG1 = 39;
    public static final int styleableIndexG4 = 5;
    public static final int styleableIndexG5 = 2;
    public static final int styleableIndexG6 = 34;
    public static final int styleableIndexG7 = 5;
    public static final int styleableIndexG8 = 10;
    public static final int styleableIndexG9 = 46;
    public static final int styleableIndexH = 1;
    public static final int styleableIndexH0 = 16;
    public static final int styleableIndexH1 = 40;
    public static final int styleableIndexH3 = 0;
    public static final int styleableIndexH4 = 6;
    public static final int styleableIndexH5 = 3;
    public static final int styleableIndexH7 = 6;
    public static final int styleableIndexH8 = 12;
    public static final int styleableIndexH9 = 47;
    public static final int styleableIndexI = 2;
    public static final int styleableIndexI0 = 17;
    public static final int styleableIndexI1 = 41;
    public static final int styleableIndexI3 = 1;
    public static final int styleableIndexI4 = 7;
    public static final int styleableIndexI5 = 4;
    public static final int styleableIndexI7 = 7;
    public static final int styleableIndexI8 = 14;
    public static final int styleableIndexI9 = 48;
    public static final int styleableIndexJ = 3;
    public static final int styleableIndexJ0 = 18;
    public static final int styleableIndexJ3 = 2;
    public static final int styleableIndexJ4 = 11;
    public static final int styleableIndexJ7 = 8;
    public static final int styleableIndexJ9 = 49;
    public static final int styleableIndexK = 4;
    public static final int styleableIndexK0 = 19;
    public static final int styleableIndexK1 = 0;
    public static final int styleableIndexK3 = 3;
    public static final int styleableIndexK4 = 12;
    public static final int styleableIndexK5 = 0;
    public static final int styleableIndexK7 = 9;
    public static final int styleableIndexK8 = 0;
    public static final int styleableIndexK9 = 50;
    public static final int styleableIndexL = 5;
    public static final int styleableIndexL0 = 20;
    public static final int styleableIndexL1 = 1;
    public static final int styleableIndexL3 = 4;
    public static final int styleableIndexL5 = 1;
    public static final int styleableIndexL9 = 51;
    public static final int styleableIndexM = 6;
    public static final int styleableIndexM0 = 21;
    public static final int styleableIndexM1 = 2;
    public static final int styleableIndexM3 = 5;
    public static final int styleableIndexM4 = 0;
    public static final int styleableIndexM5 = 2;
    public static final int styleableIndexM8 = 0;
    public static final int styleableIndexM9 = 52;
    public static final int styleableIndexN = 7;
    public static final int styleableIndexN0 = 23;
    public static final int styleableIndexN1 = 3;
    public static final int styleableIndexN3 = 6;
    public static final int styleableIndexN4 = 1;
    public static final int styleableIndexN5 = 3;
    public static final int styleableIndexN6 = 0;
    public static final int styleableIndexN8 = 1;
    public static final int styleableIndexN9 = 53;
    public static final int styleableIndexO = 8;
    public static final int styleableIndexO1 = 4;
    public static final int styleableIndexO3 = 7;
    public static final int styleableIndexO4 = 2;
    public static final int styleableIndexO5 = 4;
    public static final int styleableIndexO8 = 2;
    public static final int styleableIndexO9 = 54;
    public static final int styleableIndexP = 9;
    public static final int styleableIndexP1 = 5;
    public static final int styleableIndexP3 = 8;
    public static final int styleableIndexP4 = 3;
    public static final int styleableIndexP5 = 5;
    public static final int styleableIndexP8 = 3;
    public static final int styleableIndexP9 = 55;
    public static final int styleableIndexQ = 10;
    public static final int styleableIndexQ1 = 6;
    public static final int styleableIndexQ3 = 9;
    public static final int styleableIndexQ4 = 4;
    public static final int styleableIndexQ5 = 6;
    public static final int styleableIndexQ8 = 4;
    public static final int styleableIndexQ9 = 56;
    public static final int styleableIndexR = 11;
    public static final int styleableIndexR0 = 3;
    public static final int styleableIndexR2 = 0;
    public static final int styleableIndexR3 = 10;
    public static final int styleableIndexR4 = 6;
    public static final int styleableIndexR5 = 7;
    public static final int styleableIndexR8 = 5;
    public static final int styleableIndexR9 = 57;
    public static final int styleableIndexS = 12;
    public static final int styleableIndexS1 = 7;
    public static final int styleableIndexS2 = 1;
    public static final int styleableIndexS3 = 11;
    public static final int styleableIndexS4 = 7;
    public static final int styleableIndexS5 = 8;
    public static final int styleableIndexS6 = 0;
    public static final int styleableIndexS8 = 6;
    public static final int styleableIndexS9 = 58;
    public static final int styleableIndexT = 13;
    public static final int styleableIndexT1 = 8;
    public static final int styleableIndexT3 = 12;
    public static final int styleableIndexT4 = 8;
    public static final int styleableIndexT5 = 9;
    public static final int styleableIndexT8 = 7;
    public static final int styleableIndexT9 = 59;
    public static final int styleableIndexU = 14;
    public static final int styleableIndexU0 = 0;
    public static final int styleableIndexU1 = 9;
    public static final int styleableIndexU3 = 13;
    public static final int styleableIndexU4 = 9;
    public static final int styleableIndexU5 = 10;
    public static final int styleableIndexU6 = 0;
    public static final int styleableIndexU7 = 0;
    public static final int styleableIndexU8 = 8;
    public static final int styleableIndexU9 = 62;
    public static final int styleableIndexV = 15;
    public static final int styleableIndexV0 = 1;
    public static final int styleableIndexV2 = 0;
    public static final int styleableIndexV3 = 14;
    public static final int styleableIndexV4 = 10;
    public static final int styleableIndexV5 = 11;
    public static final int styleableIndexV7 = 1;
    public static final int styleableIndexV8 = 9;
    public static final int styleableIndexV9 = 63;
    public static final int styleableIndexW = 16;
    public static final int styleableIndexW0 = 2;
    public static final int styleableIndexW1 = 0;
    public static final int styleableIndexW3 = 15;
    public static final int styleableIndexW5 = 12;
    public static final int styleableIndexW7 = 2;
    public static final int styleableIndexW8 = 10;
    public static final int styleableIndexW9 = 64;
    public static final int styleableIndexX = 17;
    public static final int styleableIndexX0 = 3;
    public static final int styleableIndexX1 = 1;
    public static final int styleableIndexX2 = 0;
    public static final int styleableIndexX3 = 16;
    public static final int styleableIndexX5 = 13;
    public static final int styleableIndexX7 = 3;
    public static final int styleableIndexX8 = 11;
    public static final int styleableIndexX9 = 65;
    public static final int styleableIndexY = 18;
    public static final int styleableIndexY0 = 4;
    public static final int styleableIndexY2 = 1;
    public static final int styleableIndexY3 = 19;
    public static final int styleableIndexY6 = 0;
    public static final int styleableIndexY7 = 4;
    public static final int styleableIndexY8 = 12;
    public static final int styleableIndexY9 = 66;
    public static final int styleableIndexZ = 19;
    public static final int styleableIndexZ0 = 5;
    public static final int styleableIndexZ1 = 0;
    public static final int styleableIndexZ3 = 20;
    public static final int styleableIndexZ4 = 0;
    public static final int styleableIndexZ6 = 1;
    public static final int styleableIndexZ7 = 5;
    public static final int styleableIndexZ8 = 13;
    public static final int styleableIndexZ9 = 67;
    /**
     * styleableIndexa0 is 20, and so is styleableIndexL0. Constants with equal values are
     * independent: editing one leaves the other unchanged, and equal numbers do not mean that the
     * two address the same array or the same id.
     */
    public static final int styleableIndexa0 = 20;
    public static final int styleableIndexa1 = 6;
    public static final int styleableIndexa2 = 1;
    public static final int styleableIndexa4 = 21;
    public static final int styleableIndexa5 = 1;
    public static final int styleableIndexa6 = 0;
    public static final int styleableIndexa7 = 2;
    public static final int styleableIndexa8 = 6;
    public static final int styleableIndexa9 = 14;
    public static final int styleableIndexaa = 68;
    public static final int styleableIndexb0 = 21;
    public static final int styleableIndexb1 = 7;
    public static final int styleableIndexb2 = 2;
    public static final int styleableIndexb6 = 1;
    public static final int styleableIndexb7 = 3;
    public static final int styleableIndexb8 = 7;
    public static final int styleableIndexb9 = 15;
    public static final int styleableIndexba = 69;
    public static final int styleableIndexc1 = 8;
    public static final int styleableIndexc3 = 0;
    public static final int styleableIndexc4 = 0;
    public static final int styleableIndexc5 = 0;
    public static final int styleableIndexc6 = 2;
    public static final int styleableIndexc7 = 4;
    public static final int styleableIndexc8 = 8;
    public static final int styleableIndexc9 = 16;
    public static final int styleableIndexca = 70;
    public static final int styleableIndexd0 = 1;
    public static final int styleableIndexd1 = 9;
    public static final int styleableIndexd2 = 0;
    public static final int styleableIndexd3 = 1;
    public static final int styleableIndexd4 = 1;
    public static final int styleableIndexd5 = 1;
    public static final int styleableIndexd6 = 3;
    public static final int styleableIndexd7 = 5;
    public static final int styleableIndexd8 = 9;
    public static final int styleableIndexd9 = 17;
    /**
     * 71 is the largest position in the class. It is in range only for arrays with at least 72
     * entries, such as attrIdsL8, where it is the last slot, or attrIdsE, which has 127. Against a
     * shorter table such as attrIdsa it throws ArrayIndexOutOfBoundsException.
     */
    public static final int styleableIndexda = 71;
    public static final int styleableIndexe0 = 2;
    public static final int styleableIndexe1 = 10;
    public static final int styleableIndexe2 = 1;
    public static final int styleableIndexe3 = 2;
    public static final int styleableIndexe4 = 2;
    public static final int styleableIndexe6 = 4;
    public static final int styleableIndexe7 = 6;
    public static final int styleableIndexe8 = 10;
    public static final int styleableIndexe9 = 18;
    public static final int styleableIndexf0 = 3;
    public static final int styleableIndexf1 = 11;
    public static final int styleableIndexf2 = 2;
    public static final int styleableIndexf4 = 3;
    public static final int styleableIndexf6 = 5;
    public static final int styleableIndexf7 = 7;
    public static final int styleableIndexf8 = 11;
    public static final int styleableIndexf9 = 19;
    /**
     * fa, ga and ha hold 0, 1 and 2, so they read the first three entries of whatever array they
     * are paired with. That array needs at least three entries; attrIdsqa, for example, has
     * exactly three.
     */
    public static final int styleableIndexfa = 0;
    public static final int styleableIndexg0 = 4;
    public static final int styleableIndexg1 = 12;
    public static final int styleableIndexg2 = 3;
    public static final int styleableIndexg5 = 0;
    public static final int styleableIndexg6 = 6;
    public static final int styleableIndexg7 = 8;
    public static final int styleableIndexg8 = 12;
    public static final int styleableIndexg9 = 20;
    public static final int styleableIndexga = 1;
    public static final int styleableIndexh0 = 5;
    public static final int styleableIndexh1 = 13;
    public static final int styleableIndexh2 = 4;
    public static final int styleableIndexh4 = 1;
    public static final int styleableIndexh5 = 1;
    public static final int styleableIndexh6 = 7;
    public static final int styleableIndexh7 = 9;
    public static final int styleableIndexh8 = 13;
    public static final int styleableIndexh9 = 21;
    public static final int styleableIndexha = 2;
    public static final int styleableIndexi0 = 6;
    public static final int styleableIndexi1 = 14;
    public static final int styleableIndexi2 = 5;
    public static final int styleableIndexi4 = 2;
    public static final int styleableIndexi5 = 2;
    public static final int styleableIndexi6 = 8;
    public static final int styleableIndexi8 = 14;
    public static final int styleableIndexi9 = 22;
    public static final int styleableIndexj0 = 7;
    public static final int styleableIndexj1 = 15;
    public static final int styleableIndexj2 = 6;
    public static final int styleableIndexj4 = 3;
    public static final int styleableIndexj6 = 9;
    public static final int styleableIndexj7 = 0;
    public static final int styleableIndexj8 = 15;
    public static final int styleableIndexj9 = 23;
    public static final int styleableIndexk0 = 8;
    public static final int styleableIndexk1 = 16;
    public static final int styleableIndexk2 = 7;
    public static final int styleableIndexk4 = 4;
    public static final int styleableIndexk5 = 0;
    public static final int styleableIndexk6 = 10;
    public static final int styleableIndexk7 = 1;
    public static final int styleableIndexk8 = 16;
    public static final int styleableIndexk9 = 24;
    /**
     * l through t run from 0 to 8, so they cover nine consecutive slots starting at the first
     * entry. Used together, they need an array with at least nine entries; against the eight-entry
     * attrIdsg, position 8 would be one past the end.
     */
    public static final int styleableIndexl = 0;
    public static final int styleableIndexl1 = 17;
    public static final int styleableIndexl2 = 8;
    public static final int styleableIndexl4 = 6;
    public static final int styleableIndexl5 = 1;
    public static final int styleableIndexl6 = 11;
    public static final int styleableIndexl7 = 2;
    public static final int styleableIndexl8 = 17;
    public static final int styleableIndexl9 = 25;
    public static final int styleableIndexm = 1;
    public static final int styleableIndexm1 = 18;
    public static final int styleableIndexm2 = 9;
    public static final int styleableIndexm4 = 7;
    public static final int styleableIndexm5 = 2;
    public static final int styleableIndexm6 = 12;
    public static final int styleableIndexm7 = 3;
    public static final int styleableIndexm8 = 18;
    public static final int styleableIndexm9 = 26;
    public static final int styleableIndexn = 2;
    public static final int styleableIndexn0 = 0;
    public static final int styleableIndexn1 = 19;
    public static final int styleableIndexn2 = 10;
    public static final int styleableIndexn4 = 8;
    public static final int styleableIndexn6 = 13;
    public static final int styleableIndexn7 = 4;
    public static final int styleableIndexn8 = 19;
    public static final int styleableIndexn9 = 27;
    public static final int styleableIndexo = 3;
    public static final int styleableIndexo0 = 1;
    public static final int styleableIndexo1 = 20;
    public static final int styleableIndexo2 = 11;
    public static final int styleableIndexo4 = 9;
    public static final int styleableIndexo6 = 14;
    public static final int styleableIndexo7 = 5;
    public static final int styleableIndexo8 = 20;
    public static final int styleableIndexo9 = 28;
    public static final int styleableIndexp = 4;
    public static final int styleableIndexp0 = 2;
    public static final int styleableIndexp1 = 21;
    public static final int styleableIndexp2 = 12;
    public static final int styleableIndexp5 = 0;
    public static final int styleableIndexp6 = 15;
    public static final int styleableIndexp7 = 6;
    public static final int styleableIndexp8 = 21;
    public static final int styleableIndexp9 = 29;
    public static final int styleableIndexq = 5;
    public static final int styleableIndexq1 = 22;
    public static final int styleableIndexq2 = 13;
    public static final int styleableIndexq4 = 0;
    public static final int styleableIndexq5 = 1;
    public static final int styleableIndexq6 = 16;
    public static final int styleableIndexq7 = 9;
    public static final int styleableIndexq8 = 22;
    public static final int styleableIndexq9 = 30;
    public static final int styleableIndexr = 6;
    public static final int styleableIndexr0 = 0;
    public static final int styleableIndexr1 = 23;
    public static final int styleableIndexr2 = 14;
    public static final int styleableIndexr4 = 1;
    public static final int styleableIndexr5 = 2;
    public static final int styleableIndexr6 = 17;
    public static final int styleableIndexr7 = 10;
    public static final int styleableIndexr8 = 23;
    public static final int styleableIndexr9 = 31;
    public static final int styleableIndexs = 7;
    public static final int styleableIndexs0 = 1;
    public static final int styleableIndexs1 = 24;
    public static final int styleableIndexs2 = 15;
    public static final int styleableIndexs4 = 2;
    public static final int styleableIndexs5 = 3;
    public static final int styleableIndexs6 = 18;
    public static final int styleableIndexs8 = 24;
    public static final int styleableIndexs9 = 32;
    public static final int styleableIndext = 8;
    public static final int styleableIndext0 = 2;
    public static final int styleableIndext1 = 25;
    public static final int styleableIndext2 = 16;
    public static final int styleableIndext4 = 3;
    public static final int styleableIndext5 = 4;
    public static final int styleableIndext6 = 19;
    public static final int styleableIndext7 = 2;
    public static final int styleableIndext8 = 25;
    public static final int styleableIndext9 = 33;
    public static final int styleableIndexu0 = 3;
    public static final int styleableIndexu1 = 26;
    public static final int styleableIndexu2 = 17;
    public static final int styleableIndexu3 = 0;
    public static final int styleableIndexu4 = 4;
    public static final int styleableIndexu6 = 20;
    public static final int styleableIndexu7 = 3;
    public static final int styleableIndexu8 = 26;
    public static final int styleableIndexu9 = 34;
    public static final int styleableIndexv0 = 4;
    public static final int styleableIndexv1 = 27;
    public static final int styleableIndexv2 = 18;
    public static final int styleableIndexv3 = 1;
    public static final int styleableIndexv4 = 5;
    public static final int styleableIndexv6 = 21;
    public static final int styleableIndexv7 = 4;
    public static final int styleableIndexv9 = 35;
    /**
     * w, x and y restart at 0, 1 and 2. Like every position here, they carry no reference to a
     * particular array, so the caller that reads them decides which table they index.
     */
    public static final int styleableIndexw = 0;
    public static final int styleableIndexw0 = 5;
    public static final int styleableIndexw1 = 28;
    public static final int styleableIndexw2 = 19;
    public static final int styleableIndexw4 = 6;
    public static final int styleableIndexw6 = 22;
    public static final int styleableIndexw7 = 5;
    public static final int styleableIndexw8 = 0;
    public static final int styleableIndexw9 = 36;
    public static final int styleableIndexx = 1;
    public static final int styleableIndexx0 = 6;
    public static final int styleableIndexx1 = 29;
    public static final int styleableIndexx2 = 20;
    public static final int styleableIndexx4 = 7;
    public static final int styleableIndexx6 = 23;
    public static final int styleableIndexx7 = 6;
    public static final int styleableIndexx8 = 1;
    public static final int styleableIndexx9 = 37;
    public static final int styleableIndexy = 2;
    public static final int styleableIndexy0 = 7;
    public static final int styleableIndexy1 = 30;
    public static final int styleableIndexy2 = 21;
    public static final int styleableIndexy4 = 8;
    public static final int styleableIndexy6 = 24;
    public static final int styleableIndexy8 = 2;
    public static final int styleableIndexy9 = 38;
    public static final int styleableIndexz0 = 8;
    public static final int styleableIndexz1 = 31;
    public static final int styleableIndexz2 = 22;
    public static final int styleableIndexz4 = 9;
    public static final int styleableIndexz6 = 25;
    public static final int styleableIndexz8 = 3;
    /**
     * styleableIndexz9 holds 39, so it needs an array with at least 40 entries. That rules out
     * most of the short tables above, such as the 29-entry attrIdsa, but includes longer ones such
     * as the 42-entry attrIdsT0.
     */
    public static final int styleableIndexz9 = 39;
}
