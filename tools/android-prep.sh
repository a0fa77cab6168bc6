#!/usr/bin/env bash
# Maven runs this (exec-maven-plugin, generate-sources) after dependency:copy-dependencies has
# put every AAR of the build (all scopes, transitive) into target/aar-files. It
#  1. copies src/main/java minus compile-excludes.txt into target/src (the pom's sourceDirectory)
#  2. unzips each AAR, patches aapt2-only syntax in its res/, and unzips its classes.jar and
#     libs/*.jar into target/classes (the compile and test class path)
#  3. runs Debian's aapt (v1): R.java for the app package, EXTRA_PACKAGES and every AAR package
#     that has resources, and the resource APK target/resources.ap_ that Robolectric loads
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-com.zentalio.common:com.zentalio.login:com.zentalio.home:com.zentalio.dynamic:com.zentalio.message:com.zentalio.mine}
THIN_R=${THIN_R:-1}   # 1: full R only for the app package, subclass stubs elsewhere (faster)

# 1. sources: *.kt/*.java under src/main/java minus the shell-glob patterns of
#    compile-excludes.txt (relative to src/main/java; '#' comments; 'dir/' = whole folder)
rm -rf $T/src $T/classes && mkdir -p $T/src $T/classes
notpaths=()
if [ -f compile-excludes.txt ]; then
  while IFS= read -r l || [ -n "$l" ]; do
    l="${l%%#*}"; l="$(echo "$l" | xargs)"; [ -z "$l" ] && continue
    case "$l" in */) l="$l*";; esac
    notpaths+=(! -path "./$l")
  done < compile-excludes.txt
fi
( cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) "${notpaths[@]}" | tar cf - -T - ) \
  | tar xpf - -C $T/src
# stand-ins for outside code: stubs/<library>/<package tree>, every source file joins the build
for d in stubs/*/; do
  [ -d "$d" ] || continue
  ( cd "$d" && find . -type f \( -name '*.kt' -o -name '*.java' \) | tar cf - -T - ) | tar xpf - -C $T/src
done
echo "android-prep: $(find $T/src -type f | wc -l) of $(find src/main/java -type f \( -name '*.kt' -o -name '*.java' \) | wc -l) source files included"

# 2. AARs
rm -rf $T/aar && mkdir -p $T/aar
pkgs=() ; resdirs=()
for f in $T/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  if [ -d "$d/res" ]; then
    # aapt2-only syntax -> aapt v1: <id name=x/>; format= on an android: attr; N% dimens
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    # a layout may use @id/x above the view that declares @+id/x
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    # <macro> (Material 1.9+): inline each @macro/x, drop the definitions
    if grep -rqs '<macro ' "$d/res"; then
      grep -rhs '<macro ' "$d/res" | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#\1 \2#' > "$d/macros.txt"
      grep -rlZ -e '@macro/' -e '<macro ' "$d/res" | xargs -0 perl -i -e '
        my %m; open(F, shift) or die; while (<F>) { chomp; my ($k, $v) = split / /, $_, 2; $m{$k} = $v } close F;
        while (<>) { next if /^\s*<macro /; s#\@macro/(\w+)#$m{$1} // die "macro $1"#ge; print }' "$d/macros.txt"
    fi
    [ -n "$(ls -A "$d/res")" ] && resdirs+=(-S "$d/res")
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d $T/classes
  done
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -f $T/classes/module-info.class
ALL_EXTRA=$(printf '%s\n' ${EXTRA_PACKAGES//:/ } "${pkgs[@]}" | sort -u | paste -sd:)

# 3. aapt v1. tools/framework-ext (made by gen-framework-ext.sh) adds the API 30-35 names
#    (android:lStar, @android:color/system_*) that newer AndroidX/Material resources use.
include=(-I "$FRAMEWORK")
if [ -d tools/framework-ext ]; then
  aapt package -f -x -M tools/framework-ext/AndroidManifest.xml -S tools/framework-ext/res -F $T/framework-ext.apk
  include+=(-I $T/framework-ext.apk)
fi
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
if [ "$THIN_R" = 1 ]; then extra=(); else extra=(--extra-packages "$ALL_EXTRA"); fi
rm -f $T/resources.ap_
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${include[@]}" \
  -S src/main/res "${resdirs[@]}" \
  -J $T/src "${extra[@]}" \
  --output-text-symbols $T \
  -F $T/resources.ap_ > $T/aapt.log 2>&1 || { cat $T/aapt.log >&2; exit 1; }
grep -v -e '^ResourceType W' -e 'Package not found for resource' $T/aapt.log >&2 || true  # framework-ext noise
if [ "$THIN_R" = 1 ]; then
  # javac, kotlinc and the JVM all find a static field through a superclass
  appR=$T/src/${APP_PACKAGE//.//}/R.java
  sed -i 's/public static final class /public static class /' "$appR"
  inner=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$appR")
  for p in ${ALL_EXTRA//:/ }; do
    [ -f "src/main/java/${p//.//}/R.java" ] && continue   # committed R files keep their ids
    mkdir -p "$T/src/${p//.//}"
    { echo "package $p;"; echo "public final class R {"; echo "  private R() {}"
      for c in $inner; do echo "  public static final class $c extends $APP_PACKAGE.R.$c {}"; done
      echo "}"; } > "$T/src/${p//.//}/R.java"
  done
fi
echo "android-prep: R for $APP_PACKAGE + $(echo "$ALL_EXTRA" | tr : '\n' | wc -l) packages, $(( ${#resdirs[@]} / 2 )) AAR res dirs"
