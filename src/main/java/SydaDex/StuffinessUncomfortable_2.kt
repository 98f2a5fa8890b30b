/*
 * Adds no members and only inherits what LocoweedSatraps_2 declares.
 */
package SydaDex

interface StuffinessUncomfortable_2:LocoweedSatraps_2
