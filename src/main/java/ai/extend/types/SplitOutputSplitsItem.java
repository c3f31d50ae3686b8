/*
 * Immutable JSON model of one split, holding a type, observation, identifier, page range, optional
 * name, classification id, id and file id. It is built through a staged builder: builder() returns
 * the single Builder typed as TypeStage, and each required setter returns the next stage
 * interface. Java callers must therefore supply type, observation, identifier, startPage, endPage,
 * classificationId, id and fileId in that order before name and build become reachable. Jackson
 * drives the same Builder through its @JsonSetter methods in whatever order the keys arrive, since
 * every stage is the same object at runtime. Unknown keys go to the additional-properties map,
 * which equals and hashCode ignore.
 */
package ai.extend.types;

import ai.extend.core.ObjectMappers;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.annotation.Nulls;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

@JsonInclude(JsonInclude.Include.NON_ABSENT)
@JsonDeserialize(
        builder = SplitOutputSplitsItem.Builder.class
)
public final class SplitOutputSplitsItem {
  private final String type;

  private final String observation;

  private final String identifier;

  /**
   * Page bounds are stored exactly as given; nothing in this class relates startPage to endPage.
   */
  private final int startPage;

  private final int endPage;

  private final Optional<String> name;

  private final String classificationId;

  private final String id;

  private final String fileId;

  private final Map<String, Object> additionalProperties;

  private SplitOutputSplitsItem(String type, String observation, String identifier, int startPage,
      int endPage, Optional<String> name, String classificationId, String id, String fileId,
      Map<String, Object> additionalProperties) {
    this.type = type;
    this.observation = observation;
    this.identifier = identifier;
    this.startPage = startPage;
    this.endPage = endPage;
    this.name = name;
    this.classificationId = classificationId;
    this.id = id;
    this.fileId = fileId;
    this.additionalProperties = additionalProperties;
  }

  @JsonProperty("type")
  public String getType() {
    return type;
  }

  @JsonProperty("observation")
  public String getObservation() {
    return observation;
  }

  @JsonProperty("identifier")
  public String getIdentifier() {
    return identifier;
  }

  @JsonProperty("startPage")
  public int getStartPage() {
    return startPage;
  }

  @JsonProperty("endPage")
  public int getEndPage() {
    return endPage;
  }

  @JsonProperty("name")
  public Optional<String> getName() {
    return name;
  }

  @JsonProperty("classificationId")
  public String getClassificationId() {
    return classificationId;
  }

  @JsonProperty("id")
  public String getId() {
    return id;
  }

  @JsonProperty("fileId")
  public String getFileId() {
    return fileId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    return other instanceof SplitOutputSplitsItem && equalTo((SplitOutputSplitsItem) other);
  }

  @JsonAnyGetter
  public Map<String, Object> getAdditionalProperties() {
    return this.additionalProperties;
  }

  /**
   * Compares all nine fields, the two page numbers with ==, and leaves out additional properties,
   * matching the fields hashed in hashCode.
   */
  private boolean equalTo(SplitOutputSplitsItem other) {
    return type.equals(other.type) && observation.equals(other.observation) && identifier.equals(other.identifier) && startPage == other.startPage && endPage == other.endPage && name.equals(other.name) && classificationId.equals(other.classificationId) && id.equals(other.id) && fileId.equals(other.fileId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.type, this.observation, this.identifier, this.startPage, this.endPage, this.name, this.classificationId, this.id, this.fileId);
  }

  @Override
  public String toString() {
    return ObjectMappers.stringify(this);
  }

  /**
   * Typed as TypeStage so that only type(...) or from(...) can be called first.
   */
  public static TypeStage builder() {
    return new Builder();
  }

  public interface TypeStage {
    ObservationStage type(@NotNull String type);

    /**
     * Offered at the first stage so a copy can skip the chain; it returns the concrete Builder,
     * which exposes every setter.
     */
    Builder from(SplitOutputSplitsItem other);
  }

  public interface ObservationStage {
    IdentifierStage observation(@NotNull String observation);
  }

  public interface IdentifierStage {
    StartPageStage identifier(@NotNull String identifier);
  }

  public interface StartPageStage {
    EndPageStage startPage(int startPage);
  }

  public interface EndPageStage {
    ClassificationIdStage endPage(int endPage);
  }

  public interface ClassificationIdStage {
    IdStage classificationId(@NotNull String classificationId);
  }

  public interface IdStage {
    FileIdStage id(@NotNull String id);
  }

  public interface FileIdStage {
    _FinalStage fileId(@NotNull String fileId);
  }

  /**
   * Final stage: name may be set any number of times, with the last call winning, before build.
   */
  public interface _FinalStage {
    SplitOutputSplitsItem build();

    _FinalStage name(Optional<String> name);

    _FinalStage name(String name);
  }

  @JsonIgnoreProperties(
      ignoreUnknown = true
  )
  public static final class Builder implements TypeStage, ObservationStage, IdentifierStage, StartPageStage, EndPageStage, ClassificationIdStage, IdStage, FileIdStage, _FinalStage {
    private String type;

    private String observation;

    private String identifier;

    private int startPage;

    private int endPage;

    private String classificationId;

    private String id;

    private String fileId;

    /**
     * The only builder field with a non-null default. The required Strings stay null and the ints
     * stay 0 until set.
     */
    private Optional<String> name = Optional.empty();

    @JsonAnySetter
    private Map<String, Object> additionalProperties = new HashMap<>();

    private Builder() {
    }

    /**
     * Calls the setters on this and ignores the returned stage types, so the order of calls here
     * is free. The required-field null checks still apply to the copied values.
     */
    @Override
    public Builder from(SplitOutputSplitsItem other) {
      type(other.getType());
      observation(other.getObservation());
      identifier(other.getIdentifier());
      startPage(other.getStartPage());
      endPage(other.getEndPage());
      name(other.getName());
      classificationId(other.getClassificationId());
      id(other.getId());
      fileId(other.getFileId());
      return this;
    }

    @Override
    @JsonSetter("type")
    public ObservationStage type(@NotNull String type) {
      // Fails fast with a NullPointerException that names the field. Because this setter has no
      // Nulls.SKIP, a JSON null for the key also reaches this check.
      this.type = Objects.requireNonNull(type, "type must not be null");
      return this;
    }

    @Override
    @JsonSetter("observation")
    public IdentifierStage observation(@NotNull String observation) {
      this.observation = Objects.requireNonNull(observation, "observation must not be null");
      return this;
    }

    @Override
    @JsonSetter("identifier")
    public StartPageStage identifier(@NotNull String identifier) {
      this.identifier = Objects.requireNonNull(identifier, "identifier must not be null");
      return this;
    }

    @Override
    @JsonSetter("startPage")
    public EndPageStage startPage(int startPage) {
      this.startPage = startPage;
      return this;
    }

    @Override
    @JsonSetter("endPage")
    public ClassificationIdStage endPage(int endPage) {
      this.endPage = endPage;
      return this;
    }

    @Override
    @JsonSetter("classificationId")
    public IdStage classificationId(@NotNull String classificationId) {
      this.classificationId = Objects.requireNonNull(classificationId, "classificationId must not be null");
      return this;
    }

    @Override
    @JsonSetter("id")
    public FileIdStage id(@NotNull String id) {
      this.id = Objects.requireNonNull(id, "id must not be null");
      return this;
    }

    @Override
    @JsonSetter("fileId")
    public _FinalStage fileId(@NotNull String fileId) {
      this.fileId = Objects.requireNonNull(fileId, "fileId must not be null");
      return this;
    }

    /**
     * A null argument becomes Optional.empty.
     */
    @Override
    public _FinalStage name(String name) {
      this.name = Optional.ofNullable(name);
      return this;
    }

    /**
     * With Nulls.SKIP, a JSON null leaves name empty instead of passing null in.
     */
    @Override
    @JsonSetter(
        value = "name",
        nulls = Nulls.SKIP
    )
    public _FinalStage name(Optional<String> name) {
      this.name = name;
      return this;
    }

    /**
     * Performs no check of its own. The stage types ensure every required setter ran for Java
     * callers, but JSON missing a key leaves that field null or 0.
     */
    @Override
    public SplitOutputSplitsItem build() {
      return new SplitOutputSplitsItem(type, observation, identifier, startPage, endPage, name, classificationId, id, fileId, additionalProperties);
    }
  }
}
