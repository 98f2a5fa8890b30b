/*
 * Empty marker interface with no members, so implementers gain only the type.
 */
package SydaDex

interface IxviNor_2
