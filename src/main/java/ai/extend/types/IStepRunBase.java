/*
 * Read-only contract for a step run's identifiers, owning workflow run, status and file summaries.
 */
package ai.extend.types;

import java.util.List;

public interface IStepRunBase {
  String getObject();

  String getId();

  String getWorkflowRunId();

  StepRunBaseStatus getStatus();

  List<FileSummary> getFiles();
}
