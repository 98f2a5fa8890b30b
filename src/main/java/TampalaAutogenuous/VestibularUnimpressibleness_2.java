package TampalaAutogenuous;

/**
 * The data that BrilaLia.ResponseHub's second channel carries to ServerViewModel; no file in the
 * tree reads a member of it.
 */
public class VestibularUnimpressibleness_2 {
}
