#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml). It
#  1. copies src/main/java to target/src, less the files listed in build/not-yet-built.txt;
#  2. unpacks every AAR (copied to target/aar-files by maven-dependency-plugin) and puts its classes into target/classes
#     (SmartRefreshLayout's pointed from the old support library at AndroidX: build/jetify.py);
#  3. rewrites the AARs' resources that Debian's aapt 1 refuses (build/aar_res.py) and runs aapt, which writes
#     com.TalteVo.R, the libraries' R classes and target/resources.ap_;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. sources
rm -rf $T/src && mkdir -p $T/src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
grep -v '^\s*#' build/not-yet-built.txt | sed 's/\s*#.*//; /^\s*$/d' > $T/excluded-prefixes.txt || true
awk 'NR==FNR { p[++n]=$0; next } { for (i=1;i<=n;i++) if (index($0,p[i])==1) next; print }' \
    $T/excluded-prefixes.txt $T/all-sources.txt > $T/built-sources.txt
(cd src/main/java && tar cf - -T ../../../$T/built-sources.txt) | (cd $T/src && tar xf -)

# 2. AAR classes (maven-dependency-plugin copied the AARs to target/aar-files)
mkdir -p $T/classes
# the app's classes of an earlier build go, so that a file taken out of the build is not found there
rm -rf $T/classes/com/TalteVo $T/classes/com/fenbenia
rm -rf $T/aars
for a in $T/aar-files/*.aar; do
  n=$(basename "$a" .aar); mkdir -p $T/aars/$n; unzip -qo "$a" -d $T/aars/$n
done
for d in $T/aars/*/; do
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -x 'META-INF/*' 'module-info.class' -d $T/classes 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -x 'META-INF/*' 'module-info.class' -d $T/classes 2>/dev/null; done
done
python3 build/jetify.py $T/classes/com/scwang

# 3. resources
# com.lihang: the ShadowLayout stand-in (stubs/sdk) names its R ids, made here from the app's resources
python3 build/aar_res.py $T/aars $T/aar-res com.lihang > $T/aar-args.txt
mkdir -p $T/generated-sources/r
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(cat $T/aar-args.txt) \
  "${ASSETS[@]}" -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_
# the first commit holds com.TalteVo.Manifest already (same permission constant): build that one copy
rm -f $T/generated-sources/r/com/TalteVo/Manifest.java

# 4. Robolectric
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.TalteVo
PROPS
