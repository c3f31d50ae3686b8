/*
 * Read-only contract for evaluation set run metrics: file and page counts and latency statistics
 * in milliseconds, each optional and typed as Double.
 */
package ai.extend.types;

import java.util.Optional;

public interface IEvaluationSetRunMetricsBase {
  Optional<Double> getNumFilesTotal();

  Optional<Double> getNumFilesProcessed();

  Optional<Double> getNumFiles();

  Optional<Double> getNumPages();

  Optional<Double> getMeanLatencyMs();

  Optional<Double> getP50LatencyMs();

  Optional<Double> getP90LatencyMs();

  Optional<Double> getP95LatencyMs();

  Optional<Double> getP99LatencyMs();
}
