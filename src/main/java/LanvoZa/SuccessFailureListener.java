/*
 * Single callback type that can be registered for both success and failure.
 */
package LanvoZa;

interface SuccessFailureListener extends OnSuccessListener, OnFailureListener {
}
