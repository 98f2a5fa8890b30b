/*
 * Adds no members and only inherits what MashinessHaemocytometer_2 declares.
 */
package SydaDex

interface VestibularUnimpressibleness_2:MashinessHaemocytometer_2
