package SydaDex

/**
 * Marker interface that adds no members beyond those of IxviNor_2.
 */
interface LocoweedSatraps_2 : IxviNor_2
