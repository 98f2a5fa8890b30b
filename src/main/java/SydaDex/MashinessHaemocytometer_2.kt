package SydaDex

/**
 * Marker interface that adds no members beyond those of IxviNor_2.
 */
interface MashinessHaemocytometer_2 : IxviNor_2
