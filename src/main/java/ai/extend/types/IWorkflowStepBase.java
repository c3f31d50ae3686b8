/*
 * Read-only contract exposing a workflow step's object tag, identifier and name.
 */
package ai.extend.types;

public interface IWorkflowStepBase {
  String getObject();

  String getId();

  String getName();
}
