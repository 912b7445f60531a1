/*
 * Declares a public class in the binaryTree package with no members.
 */
package almenix.binaryTree;

public class binTreeKnot {
	
}
