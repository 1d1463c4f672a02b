/*
 * Maps a nested JSON document onto plain Java objects through Gson, where each @SerializedName
 * string, not the Java field name, decides which key a field reads and writes. The top-level type
 * holds identifier strings, timing strings, a "params" section and a "result" section, and each
 * static nested type mirrors one JSON object one level down. The only JSON array is
 * result.details, which becomes a List<DetailsBean>. No method computes anything: each getter
 * returns its field and each setter overwrites it, so the shape rules live in the field types and
 * annotation strings. Keys absent from the JSON leave Java defaults: 0.0 for doubles, and null for
 * strings, beans and lists.
 */
package com.eltelix.client.entity.scores;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the mapping. Gson fills it by reflection on the fields, not through the setters, so
 * logic added to a setter would be skipped during parsing and would run only when other code calls
 * it.
 */
public class RAScore1 {

    /**
     * The key and the field name match here, but only the annotation string counts. Renaming the
     * field is harmless, while editing the string changes which JSON key is bound.
     */
    @SerializedName("tokenId")
    private String tokenId;
    /**
     * Null when the JSON has no "result" key or gives null for it, so callers reaching into scores
     * through getResult() must check for null first.
     */
    @SerializedName("result")
    private ResultBean result;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("sdk")
    private SdkBean sdk;
    @SerializedName("audioUrl")
    private String audioUrl;
    @SerializedName("time")
    private TimeBean time;
    /**
     * Declared as a double, so a JSON value of 1 arrives as 1.0, and getEof() == 1 still holds. An
     * absent key also gives 0.0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("eof")
    private double eof;
    @SerializedName("recordId")
    private String recordId;
    /**
     * Kept as a String with no date parsing, so the JSON text passes through unchanged. Comparing
     * two of these values compares text, not instants.
     */
    @SerializedName("dtLastResponse")
    private String dtLastResponse;
    /**
     * Has its own tokenId (under request) and applicationId (under app). These are not linked to
     * the top-level fields with the same keys.
     */
    @SerializedName("params")
    private ParamsBean params;
    /**
     * Independent of params.app.applicationId. Setting one leaves the other unchanged, so code
     * that needs them to agree must set both.
     */
    @SerializedName("applicationId")
    private String applicationId;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public SdkBean getSdk() {
        return sdk;
    }

    public void setSdk(SdkBean sdk) {
        this.sdk = sdk;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public TimeBean getTime() {
        return time;
    }

    public void setTime(TimeBean time) {
        this.time = time;
    }

    public double getEof() {
        return eof;
    }

    public void setEof(double eof) {
        this.eof = eof;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getDtLastResponse() {
        return dtLastResponse;
    }

    public void setDtLastResponse(String dtLastResponse) {
        this.dtLastResponse = dtLastResponse;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Groups the three objects under "params". Its getters and setters come in a different order
     * from the fields, which does not matter to Gson because only fields and annotations are read.
     */
    public static class ParamsBean {

        @SerializedName("request")
        private RequestBean request;
        @SerializedName("app")
        private AppBean app;
        @SerializedName("audio")
        private AudioBean audio;

        public AppBean getApp() {
            return app;
        }

        public void setApp(AppBean app) {
            this.app = app;
        }

        public RequestBean getRequest() {
            return request;
        }

        public void setRequest(RequestBean request) {
            this.request = request;
        }

        public AudioBean getAudio() {
            return audio;
        }

        public void setAudio(AudioBean audio) {
            this.audio = audio;
        }

        /**
         * Audio format section, with every numeric value stored as a double. A sample rate of
         * 16000 reads back as 16000.0 and needs an (int) cast before use as a length or buffer
         * size.
         */
        public static class AudioBean {

            @SerializedName("audioType")
            private String audioType;
            /**
             * Any count here is a double, so 1 becomes 1.0. A JSON string that is not numeric
             * makes parsing of the whole document fail.
             */
            @SerializedName("channel")
            private double channel;
            @SerializedName("sampleBytes")
            private double sampleBytes;
            @SerializedName("sampleRate")
            private double sampleRate;

            public double getSampleBytes() {
                return sampleBytes;
            }

            public void setSampleBytes(double sampleBytes) {
                this.sampleBytes = sampleBytes;
            }

            public double getChannel() {
                return channel;
            }

            public void setChannel(double channel) {
                this.channel = channel;
            }

            public double getSampleRate() {
                return sampleRate;
            }

            public void setSampleRate(double sampleRate) {
                this.sampleRate = sampleRate;
            }

            public String getAudioType() {
                return audioType;
            }

            public void setAudioType(String audioType) {
                this.audioType = audioType;
            }
        }

        /**
         * Request section: strings for text values and doubles for every numeric or flag-like
         * value, plus two further nested objects, "contispeech" and "result".
         */
        public static class RequestBean {
            @SerializedName("coreType")
            private String coreType;
            @SerializedName("rank")
            private double rank;
            @SerializedName("refText")
            private String refText;
            /**
             * The key uses an underscore while the field is camelCase. Without this annotation,
             * Gson's default naming would look for a key spelled relaxationFactor and leave this
             * field at 0.0.
             */
            @SerializedName("relaxation_factor")
            private double relaxationFactor;
            @SerializedName("textMode")
            private double textMode;
            /**
             * A second tokenId, bound to the key at this depth. Gson fills it separately from the
             * top-level tokenId, so the two can hold different values.
             */
            @SerializedName("tokenId")
            private String tokenId;
            @SerializedName("precision")
            private double precision;
            @SerializedName("contispeech")
            private ContispeechBean contispeech;
            /**
             * Holds a number, not text. A JSON true or false here fails parsing, because Gson will
             * not turn a boolean into a double.
             */
            @SerializedName("attachAudioUrl")
            private double attachAudioUrl;
            /**
             * Its type is ResultBeanX, not the top-level ResultBean, because the same key "result"
             * carries a different shape at this depth. Swapping the two types would drop every
             * field that does not match.
             */
            @SerializedName("result")
            private ResultBeanX result;

            public String getCoreType() {
                return coreType;
            }

            public void setCoreType(String coreType) {
                this.coreType = coreType;
            }

            public ContispeechBean getContispeech() {
                return contispeech;
            }

            public void setContispeech(ContispeechBean contispeech) {
                this.contispeech = contispeech;
            }

            public String getTokenId() {
                return tokenId;
            }

            public void setTokenId(String tokenId) {
                this.tokenId = tokenId;
            }

            public String getRefText() {
                return refText;
            }

            public void setRefText(String refText) {
                this.refText = refText;
            }

            public double getRank() {
                return rank;
            }

            public void setRank(double rank) {
                this.rank = rank;
            }

            public double getRelaxationFactor() {
                return relaxationFactor;
            }

            public void setRelaxationFactor(double relaxationFactor) {
                this.relaxationFactor = relaxationFactor;
            }

            public double getAttachAudioUrl() {
                return attachAudioUrl;
            }

            public void setAttachAudioUrl(double attachAudioUrl) {
                this.attachAudioUrl = attachAudioUrl;
            }

            public ResultBeanX getResult() {
                return result;
            }

            public void setResult(ResultBeanX result) {
                this.result = result;
            }

            public double getTextMode() {
                return textMode;
            }

            public void setTextMode(double textMode) {
                this.textMode = textMode;
            }

            public double getPrecision() {
                return precision;
            }

            public void setPrecision(double precision) {
                this.precision = precision;
            }

            /**
             * Shape of params.request.result. Its "details" is a single object (DetailsBeanX),
             * unlike ResultBean.details, which is a JSON array.
             */
            public static class ResultBeanX {

                /**
                 * Underscored key mapped to a camelCase double. 0.0 here means either an explicit
                 * 0 or a missing key.
                 */
                @SerializedName("use_contispeech")
                private double useContispeech;
                @SerializedName("details")
                private DetailsBeanX details;

                public double getUseContispeech() {
                    return useContispeech;
                }

                public void setUseContispeech(double useContispeech) {
                    this.useContispeech = useContispeech;
                }

                public DetailsBeanX getDetails() {
                    return details;
                }

                public void setDetails(DetailsBeanX details) {
                    this.details = details;
                }

                /**
                 * Four numeric entries, each a double. Since this maps a JSON object rather than a
                 * list, an array under this "details" key cannot be read into it and parsing
                 * fails.
                 */
                public static class DetailsBeanX {

                    @SerializedName("sym")
                    private double sym;
                    @SerializedName("raw")
                    private double raw;
                    @SerializedName("phone")
                    private double phone;
                    @SerializedName("word")
                    private double word;

                    public double getSym() {
                        return sym;
                    }

                    public void setSym(double sym) {
                        this.sym = sym;
                    }

                    public double getRaw() {
                        return raw;
                    }

                    public void setRaw(double raw) {
                        this.raw = raw;
                    }

                    public double getPhone() {
                        return phone;
                    }

                    public void setPhone(double phone) {
                        this.phone = phone;
                    }

                    public double getWord() {
                        return word;
                    }

                    public void setWord(double word) {
                        this.word = word;
                    }
                }
            }

            /**
             * Single-field wrapper for the "contispeech" object. If the key is missing,
             * RequestBean.getContispeech() returns null rather than an instance holding 0.0.
             */
            public static class ContispeechBean {

                /**
                 * Same underscore-to-camelCase pattern; the value arrives as a double, so 1 reads
                 * as 1.0.
                 */
                @SerializedName("use_only_conti")
                private double useOnlyConti;

                public double getUseOnlyConti() {
                    return useOnlyConti;
                }

                public void setUseOnlyConti(double useOnlyConti) {
                    this.useOnlyConti = useOnlyConti;
                }
            }
        }

        /**
         * Identification section in which every field is a String. Gson reads a JSON number here
         * as its text, so timestamp keeps exactly the digits received and needs parsing before any
         * arithmetic.
         */
        public static class AppBean {
            @SerializedName("alg")
            private String alg;
            @SerializedName("timestamp")
            private String timestamp;
            @SerializedName("applicationId")
            private String applicationId;
            @SerializedName("userId")
            private String userId;
            /**
             * Stored exactly as received; nothing in this class computes or checks it.
             */
            @SerializedName("sig")
            private String sig;

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getAlg() {
                return alg;
            }

            public void setAlg(String alg) {
                this.alg = alg;
            }

            public String getApplicationId() {
                return applicationId;
            }

            public void setApplicationId(String applicationId) {
                this.applicationId = applicationId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getSig() {
                return sig;
            }

            public void setSig(String sig) {
                this.sig = sig;
            }
        }
    }

    /**
     * All three times are kept as strings. Any arithmetic, such as the gap between "request" and
     * "callback", needs parsing first, and a null field means the key was absent.
     */
    public static class TimeBean {
        @SerializedName("request")
        private String request;
        @SerializedName("callback")
        private String callback;
        @SerializedName("connect")
        private String connect;

        public String getRequest() {
            return request;
        }

        public void setRequest(String request) {
            this.request = request;
        }

        public String getCallback() {
            return callback;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public String getConnect() {
            return connect;
        }

        public void setConnect(String connect) {
            this.connect = connect;
        }
    }

    /**
     * Three text fields copied from the "sdk" object, with no validation of their format.
     */
    public static class SdkBean {
        @SerializedName("version")
        private String version;
        @SerializedName("source")
        private String source;
        @SerializedName("protocol")
        private String protocol;

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }

    /**
     * Main result. It mixes scalar doubles, two strings (res and version), three sub-objects and
     * one list. The key "overall" appears here and again inside RhythmBean and FluencyBean. Each
     * is its own field, bound to the key at its own depth.
     */
    public static class ResultBean {
        @SerializedName("rank")
        private double rank;
        @SerializedName("res")
        private String res;
        @SerializedName("integrity")
        private double integrity;
        @SerializedName("forceout")
        private double forceout;
        @SerializedName("pron")
        private double pron;
        @SerializedName("pretime")
        private double pretime;
        @SerializedName("wavetime")
        private double wavetime;
        @SerializedName("useref")
        private double useref;
        @SerializedName("textmode")
        private double textmode;
        /**
         * Underscored key mapped to a camelCase field, like is_en below. Renaming the field is
         * safe, but the string must stay "en_prob".
         */
        @SerializedName("en_prob")
        private double enProb;
        @SerializedName("systime")
        private double systime;
        @SerializedName("delaytime")
        private double delaytime;
        @SerializedName("version")
        private String version;
        @SerializedName("rhythm")
        private RhythmBean rhythm;
        @SerializedName("fluency")
        private FluencyBean fluency;
        /**
         * A double, not a boolean: a flag sent as 1 reads as 1.0 and compares equal with == 1.0,
         * while a JSON true here fails parsing.
         */
        @SerializedName("is_en")
        private double isEn;
        @SerializedName("accuracy")
        private double accuracy;
        @SerializedName("overall")
        private double overall;
        @SerializedName("usehookw")
        private double usehookw;
        @SerializedName("info")
        private InfoBean info;
        /**
         * The only JSON array in the mapping. It is null when the key is absent and an empty list
         * when the JSON has [], so callers must handle both before iterating.
         */
        @SerializedName("details")
        private List<DetailsBean> details;

        public double getUseref() {
            return useref;
        }

        public void setUseref(double useref) {
            this.useref = useref;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public double getRank() {
            return rank;
        }

        public void setRank(double rank) {
            this.rank = rank;
        }

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public double getIntegrity() {
            return integrity;
        }

        public void setIntegrity(double integrity) {
            this.integrity = integrity;
        }

        public double getForceout() {
            return forceout;
        }

        public void setForceout(double forceout) {
            this.forceout = forceout;
        }

        public double getPron() {
            return pron;
        }

        public void setPron(double pron) {
            this.pron = pron;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public double getTextmode() {
            return textmode;
        }

        public void setTextmode(double textmode) {
            this.textmode = textmode;
        }

        public double getWavetime() {
            return wavetime;
        }

        public void setWavetime(double wavetime) {
            this.wavetime = wavetime;
        }

        public double getEnProb() {
            return enProb;
        }

        public void setEnProb(double enProb) {
            this.enProb = enProb;
        }

        public double getPretime() {
            return pretime;
        }

        public void setPretime(double pretime) {
            this.pretime = pretime;
        }

        public double getDelaytime() {
            return delaytime;
        }

        public void setDelaytime(double delaytime) {
            this.delaytime = delaytime;
        }

        public double getUsehookw() {
            return usehookw;
        }

        public void setUsehookw(double usehookw) {
            this.usehookw = usehookw;
        }

        public double getOverall() {
            return overall;
        }

        public void setOverall(double overall) {
            this.overall = overall;
        }

        public double getIsEn() {
            return isEn;
        }

        public void setIsEn(double isEn) {
            this.isEn = isEn;
        }

        public RhythmBean getRhythm() {
            return rhythm;
        }

        public void setRhythm(RhythmBean rhythm) {
            this.rhythm = rhythm;
        }

        public double getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(double accuracy) {
            this.accuracy = accuracy;
        }

        public FluencyBean getFluency() {
            return fluency;
        }

        public void setFluency(FluencyBean fluency) {
            this.fluency = fluency;
        }

        public double getSystime() {
            return systime;
        }

        public void setSystime(double systime) {
            this.systime = systime;
        }

        /**
         * Returns the held list itself, not a copy, so adding or removing elements through the
         * result changes this object.
         */
        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * Keeps the given reference rather than copying it, so later changes to the caller's list
         * show up here, and passing null clears the field.
         */
        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * Five numeric values from the "info" object, all doubles. tipId of 3 reads as 3.0 and
         * needs an (int) cast before use as a switch label or map key of type Integer.
         */
        public static class InfoBean {
            @SerializedName("snr")
            private double snr;
            @SerializedName("trunc")
            private double trunc;
            @SerializedName("tipId")
            private double tipId;
            @SerializedName("clip")
            private double clip;
            @SerializedName("volume")
            private double volume;

            public double getSnr() {
                return snr;
            }

            public void setSnr(double snr) {
                this.snr = snr;
            }

            public double getTrunc() {
                return trunc;
            }

            public void setTrunc(double trunc) {
                this.trunc = trunc;
            }

            public double getClip() {
                return clip;
            }

            public void setClip(double clip) {
                this.clip = clip;
            }

            public double getVolume() {
                return volume;
            }

            public void setVolume(double volume) {
                this.volume = volume;
            }

            public double getTipId() {
                return tipId;
            }

            public void setTipId(double tipId) {
                this.tipId = tipId;
            }
        }

        /**
         * Three doubles from "fluency". Its overall is separate from ResultBean.overall and from
         * RhythmBean.overall, even though all three use the same key.
         */
        public static class FluencyBean {
            @SerializedName("pause")
            private double pause;
            @SerializedName("overall")
            private double overall;
            @SerializedName("speed")
            private double speed;

            public double getPause() {
                return pause;
            }

            public void setPause(double pause) {
                this.pause = pause;
            }

            public double getOverall() {
                return overall;
            }

            public void setOverall(double overall) {
                this.overall = overall;
            }

            public double getSpeed() {
                return speed;
            }

            public void setSpeed(double speed) {
                this.speed = speed;
            }
        }

        /**
         * Four doubles from "rhythm". A missing sub-key leaves its field at 0.0, while a missing
         * "rhythm" key makes ResultBean.getRhythm() return null.
         */
        public static class RhythmBean {
            @SerializedName("stress")
            private double stress;
            @SerializedName("overall")
            private double overall;
            @SerializedName("sense")
            private double sense;
            @SerializedName("tone")
            private double tone;

            public double getStress() {
                return stress;
            }

            public void setStress(double stress) {
                this.stress = stress;
            }

            public double getOverall() {
                return overall;
            }

            public void setOverall(double overall) {
                this.overall = overall;
            }

            public double getSense() {
                return sense;
            }

            public void setSense(double sense) {
                this.sense = sense;
            }

            public double getTone() {
                return tone;
            }

            public void setTone(double tone) {
                this.tone = tone;
            }
        }

        /**
         * One element of result.details. All position-like values (start, end, beginindex,
         * endindex, dur) are doubles. If a caller uses beginindex 2 and endindex 5 as indices,
         * they arrive as 2.0 and 5.0 and must be cast to int first.
         */
        public static class DetailsBean {
            /**
             * pause_ref and pause_score use underscores while the other keys in this class do not,
             * so each annotation string must match the JSON key character for character.
             */
            @SerializedName("pause_ref")
            private double pauseRef;
            @SerializedName("stressscore")
            private double stressscore;
            @SerializedName("score")
            private double score;
            @SerializedName("fluency")
            private double fluency;
            @SerializedName("endindex")
            private double endindex;
            @SerializedName("end")
            private double end;
            @SerializedName("pause_score")
            private double pauseScore;
            @SerializedName("senseref")
            private double senseref;
            @SerializedName("toneref")
            private double toneref;
            @SerializedName("sensescore")
            private double sensescore;
            @SerializedName("indict")
            private double indict;
            @SerializedName("beginindex")
            private double beginindex;
            @SerializedName("stressref")
            private double stressref;
            @SerializedName("start")
            private double start;
            @SerializedName("phone")
            private PhoneBean phone;
            @SerializedName("dur")
            private double dur;
            @SerializedName("tonescore")
            private double tonescore;
            /**
             * "char" is a Java keyword and cannot name a field, so the field is called character
             * and the annotation keeps the JSON key. The field is null when the key is absent.
             */
            @SerializedName("char")
            private String character;

            public PhoneBean getPhone() {
                return phone;
            }

            public void setPhone(PhoneBean phone) {
                this.phone = phone;
            }

            public double getPauseRef() {
                return pauseRef;
            }

            public void setPauseRef(double pauseRef) {
                this.pauseRef = pauseRef;
            }

            public double getStressscore() {
                return stressscore;
            }

            public void setStressscore(double stressscore) {
                this.stressscore = stressscore;
            }

            public double getSensescore() {
                return sensescore;
            }

            public void setSensescore(double sensescore) {
                this.sensescore = sensescore;
            }

            /**
             * The accessor pair uses a different name from both the field and the key. Gson
             * ignores accessors, so renaming them does not affect parsing.
             */
            public String getCharX() {
                return character;
            }

            public void setCharX(String character) {
                this.character = character;
            }

            public double getStart() {
                return start;
            }

            public void setStart(double start) {
                this.start = start;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public double getFluency() {
                return fluency;
            }

            public void setFluency(double fluency) {
                this.fluency = fluency;
            }

            public double getDur() {
                return dur;
            }

            public void setDur(double dur) {
                this.dur = dur;
            }

            public double getEndindex() {
                return endindex;
            }

            public void setEndindex(double endindex) {
                this.endindex = endindex;
            }

            public double getPauseScore() {
                return pauseScore;
            }

            public void setPauseScore(double pauseScore) {
                this.pauseScore = pauseScore;
            }

            public double getToneref() {
                return toneref;
            }

            public void setToneref(double toneref) {
                this.toneref = toneref;
            }

            public double getStressref() {
                return stressref;
            }

            public void setStressref(double stressref) {
                this.stressref = stressref;
            }

            public double getIndict() {
                return indict;
            }

            public void setIndict(double indict) {
                this.indict = indict;
            }

            public double getSenseref() {
                return senseref;
            }

            public void setSenseref(double senseref) {
                this.senseref = senseref;
            }

            public double getTonescore() {
                return tonescore;
            }

            public void setTonescore(double tonescore) {
                this.tonescore = tonescore;
            }

            public double getEnd() {
                return end;
            }

            public void setEnd(double end) {
                this.end = end;
            }

            public double getBeginindex() {
                return beginindex;
            }

            public void setBeginindex(double beginindex) {
                this.beginindex = beginindex;
            }

            public static class PhoneBean {
            }
        }
    }
}
